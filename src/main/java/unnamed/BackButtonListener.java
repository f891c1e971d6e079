/*
 * Click listener that hands every click straight to the activity's back-press handling.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.comm.MorePageActivity;

public final class BackButtonListener implements View.OnClickListener {
    final MorePageActivity activity;

    public BackButtonListener(MorePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
