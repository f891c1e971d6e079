/*
 * Opens a strategy entry's material URL in a web view through the activity of the fragment that
 * owns the adapter; one listener is made per bound row.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class StrategyClickListener implements View.OnClickListener {
	final BgStrategyAdapter adapter;
	final GameStrategyInfo strategyInfo;

	StrategyClickListener(BgStrategyAdapter adapter, GameStrategyInfo strategyInfo) {
		this.adapter = adapter;
		this.strategyInfo = strategyInfo;
	}

	@Override
	public final void onClick(View view) {
		NavigationUtil.getInstance().toWebView(adapter.informationFragment.getActivity(), strategyInfo.getMeterialUrl());
	}
}
