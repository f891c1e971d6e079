/*
 * TradeEditableAdapter's server row opens the edit dialog that calls this. Whatever string it
 * passes is kept without checks, and the owner's row is then redrawn.
 */
package unnamed;

// Stores the entered server name
final class TitleInputCallback implements InputCallback {
    final TradeEditableAdapter owner;

    TitleInputCallback(TradeEditableAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onInput(String serverName) {
        this.owner.serverName = serverName;
        this.owner.refresh();
    }
}
