/*
 * Back button for the wallet screen. It steps back through the web view's history while it has
 * pages, and closes the activity once there is nothing left to go back to.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.WalletActivity;

public final class WalletBackClickListener implements View.OnClickListener {
    final WalletActivity activity;

    public WalletBackClickListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.getWebView().canGoBack()) {
            activity.getWebView().goBack();
        } else {
            activity.finish();
        }
    }
}
