/*
 * After the coupon dialog closes, asks the game list fragment, if it is present, to update its
 * gift-pack floating window with true.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.GameListFragment;

final class CouponDismissListener implements DialogInterface.OnDismissListener {
    final CouponPopupHandler outer;

    CouponDismissListener(CouponPopupHandler outer) {
        this.outer = outer;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The fragment is looked up by the class's simple name used as a tag. A null result or
        // another type fails the instanceof check, and then nothing happens.
        Fragment fragment = outer.activity.getSupportFragmentManager().findFragmentByTag(GameListFragment.class.getSimpleName());
        if (fragment instanceof GameListFragment) {
            ((GameListFragment)fragment).updateGiftPacksFloatingWindow(true);
        }
    }
}
