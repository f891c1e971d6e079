/*
 * Click handler that opens inventory search through the navigation helper. It holds the fragment
 * rather than its activity, so the activity is looked up at click time.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class TradeInventorySearchClickListener implements View.OnClickListener {
    final TradeFragment fragment;

    public TradeInventorySearchClickListener(TradeFragment tradeFragment) {
        this.fragment = tradeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavigationUtil.getInstance().toInventorySearch(this.fragment.getActivity());
    }
}
