/*
 * Opens customer service from the compensation package fragment's host activity and logs a
 * statistics event for the tap.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationPkgFragment;

public final class CompensationServiceClickListener implements View.OnClickListener {
    final CompensationPkgFragment fragment;

    public CompensationServiceClickListener(CompensationPkgFragment mFragment) {
        this.fragment = mFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment's getActivity() returns null when the fragment is not attached.
        ActivityHelper.openCustomerService(this.fragment.getActivity());
        StatisticsUtil.logEvent("event_compensation_game_service");
    }
}
