/*
 * Click listener that sends a back press to the activity hosting the given fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.MySoldInventoriesFragment;

public final class BackPressClickListener implements View.OnClickListener {
    final MySoldInventoriesFragment fragment;

    public BackPressClickListener(MySoldInventoriesFragment mySoldInventoriesFragment) {
        this.fragment = mySoldInventoriesFragment;
    }

    @Override
    public final void onClick(View view) {
        // getActivity() is null while the fragment is detached, so a click then is ignored instead
        // of throwing.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
