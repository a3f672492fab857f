// Part of the backend stand-in (stubs/server): goods area: publish, my goods, details, contacts, matching cars.
package stubserver;

/**
 * Endpoints of the goods area: publish, my goods, details, contacts, matching cars.
 */
public class GoodsRoutes {

    public static void register(StubServer s) {
    }
}
