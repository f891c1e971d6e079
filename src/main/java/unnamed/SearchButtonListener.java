/*
 * On click, opens game search from the list fragment's activity. The fragment's searchKeyWord is
 * read at click time, so later changes to the keyword are picked up.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class SearchButtonListener implements View.OnClickListener
{
	/**
	 * 构造函数
	 * 
	 * @param listFragment
	 *            游戏列表 Fragment
	 */
	public SearchButtonListener(final GameListFragment listFragment)
	{
		this.listFragment = listFragment;
	}

	@Override
	public final void onClick(final View view)
	{
		NavigationUtil.getInstance().toGameSearch(this.listFragment.getActivity(), this.listFragment.searchKeyWord);
	}

	final GameListFragment listFragment;
}
