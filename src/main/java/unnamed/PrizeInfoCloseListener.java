/*
 * Closes the prize receiving info dialog when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;

public final class PrizeInfoCloseListener implements View.OnClickListener {
    final PrizeReceivingInfoDialog dialog;

    public PrizeInfoCloseListener(PrizeReceivingInfoDialog prizeReceivingInfoDialog) {
        this.dialog = prizeReceivingInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
