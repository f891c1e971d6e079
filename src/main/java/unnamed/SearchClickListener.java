/*
 * Click handler that opens game search from the list fragment's activity, using the searchKeyWord
 * the fragment holds when the click happens; it does the same as SearchButtonListener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 搜索点击监听器
 */
public final class SearchClickListener implements View.OnClickListener
{
	/**
	 * 构造函数
	 * 
	 * @param listFragment
	 *            游戏列表 Fragment
	 */
	public SearchClickListener(final GameListFragment listFragment)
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
