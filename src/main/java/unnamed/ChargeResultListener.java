/*
 * Passes a request result to the game list fragment. It calls handleAfterCharge only when the
 * status code is 0 and the skip flag given at construction is false, and ignores every other
 * result.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

public final class ChargeResultListener extends RequestCallback2 {
    public ChargeResultListener(final GameListFragment listFragment, final Object object, final boolean flag) {
        super(object);
        this.listFragment = listFragment;
        this.skipCharge = flag;
    }

    @Override
    public final void onResult(final int statusCode, final String message, final Object... data) {
        if (statusCode == 0 && !skipCharge) {
            listFragment.handleAfterCharge();
        }
    }

    final GameListFragment listFragment;
    final boolean skipCharge;
}
