// Part of the backend stand-in (stubs/server): service tab: car mall and insurance.
package stubserver;

/**
 * Endpoints of the service tab: car mall and insurance.
 */
public class ServiceRoutes {

    public static void register(StubServer s) {
    }
}
