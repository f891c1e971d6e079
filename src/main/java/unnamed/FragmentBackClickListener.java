/*
 * Click listener that sends back navigation to the activity hosting the prize detail fragment. A
 * click is ignored when the fragment has no activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;

public final class FragmentBackClickListener implements View.OnClickListener {
    final CreditPrizeDetailFragment fragment;

    public FragmentBackClickListener(CreditPrizeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if(this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }

    }
}
