// Part of the backend stand-in (stubs/server): cashier and advance-freight wallet.
package stubserver;

/**
 * Endpoints of the cashier and advance-freight wallet.
 */
public class PayRoutes {

    public static void register(StubServer s) {
    }
}
