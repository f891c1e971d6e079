/*
 * Click handler that asks the credits fragment to finish its activity; it ignores the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.credit.MyCreditsFragment;

public final class FinishClickListener implements View.OnClickListener {
    final MyCreditsFragment fragment;

    public FinishClickListener(MyCreditsFragment myCreditsFragment) {
        this.fragment = myCreditsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.finishActivity();
    }
}
