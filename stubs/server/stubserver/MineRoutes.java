// Part of the backend stand-in (stubs/server): mine area: drawer, verification, freight statistics, messages, profile, invitation.
package stubserver;

/**
 * Endpoints of the mine area: drawer, verification, freight statistics, messages, profile, invitation.
 */
public class MineRoutes {

    public static void register(StubServer s) {
    }
}
