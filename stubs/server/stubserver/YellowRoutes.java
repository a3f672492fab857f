// Part of the backend stand-in (stubs/server): yellow pages.
package stubserver;

/**
 * Endpoints of the yellow pages.
 */
public class YellowRoutes {

    public static void register(StubServer s) {
    }
}
