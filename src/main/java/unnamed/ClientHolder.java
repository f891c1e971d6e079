/*
 * Holds a TradeManager; the visible constructor takes a byte it ignores and delegates to the
 * private one.
 */
package unnamed;

final class ClientHolder {
    final TradeManager client;

    private ClientHolder(TradeManager client) {
        this.client = client;
    }

    ClientHolder(TradeManager client, byte unused) {
        this(client);
    }
}
