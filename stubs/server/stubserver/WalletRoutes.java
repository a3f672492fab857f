// Part of the backend stand-in (stubs/server): wallet: balance, bills, bank cards, pay password, withdraw.
package stubserver;

/**
 * Endpoints of the wallet: balance, bills, bank cards, pay password, withdraw.
 */
public class WalletRoutes {

    public static void register(StubServer s) {
    }
}
