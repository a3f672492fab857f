// Part of the backend stand-in (stubs/server): orders and car resources.
package stubserver;

/**
 * Endpoints of the orders and car resources.
 */
public class OrderRoutes {

    public static void register(StubServer s) {
    }
}
