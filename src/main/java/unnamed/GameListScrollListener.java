/*
 * Shows or hides the list fragment's floating activity bar as the RecyclerView scrolls. The choice
 * is based on the list's total vertical scroll offset, not on the distance moved in one event.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;

public final class GameListScrollListener extends RecyclerView.OnScrollListener
{
	/**
	 * 构造函数
	 * 
	 * @param listFragment
	 *            游戏列表 Fragment
	 * @param showOffset
	 *            显示浮动栏偏移大小
	 */
	public GameListScrollListener(final GameListFragment listFragment, final int showOffset, final int hideOffset)
	{
		this.listFragment = listFragment;
		this.showOffset = showOffset;
		// hideOffset is kept as offsetRange; the bar is refreshed only once the offset passes
		// showOffset plus this range.
		this.offsetRange = hideOffset;
	}

	@Override
	public final void onScrollStateChanged(final RecyclerView recyclerView, final int state)
	{
		super.onScrollStateChanged(recyclerView, state);
	}

	@Override
	public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy)
	{
		super.onScrolled(recyclerView, dx, dy);
		// Reads the offset from the fragment's own list view, not from the recyclerView argument.
		final int scrollDistance = this.listFragment.dataListView.getRecyclerView().computeVerticalScrollOffset();

		// A negative dy means the list moved back toward its top.
		final boolean isScrollDown = dy < 0;
		Logger.d(this.listFragment.myTag, "scrollDistance = " + scrollDistance);

		// Example with showOffset 100 and offsetRange 50: moving forward at 160 calls
		// updateActFloatBar, and at 120 changes nothing. Moving back at 80 or 130 hides both
		// views, and at 200 leaves them as they are.
		if (isScrollDown || scrollDistance > this.showOffset)
		{
			if (!isScrollDown && scrollDistance > this.showOffset)
			{
				if (scrollDistance > this.showOffset + this.offsetRange)
				{
					this.listFragment.updateActFloatBar();
				}
			}
			else if (isScrollDown && scrollDistance <= this.showOffset)
			{
				this.listFragment.actBarLayout.setVisibility(View.INVISIBLE);
				this.listFragment.actBarContainer.setVisibility(View.INVISIBLE);
			}
			else if (isScrollDown && scrollDistance <= this.showOffset + this.offsetRange)
			{
				this.listFragment.actBarLayout.setVisibility(View.INVISIBLE);
				this.listFragment.actBarContainer.setVisibility(View.INVISIBLE);
			}
		}
		// At the very top both views are hidden, whichever way the list moved.
		if (scrollDistance == 0)
		{
			this.listFragment.actBarContainer.setVisibility(View.INVISIBLE);
			this.listFragment.actBarLayout.setVisibility(View.INVISIBLE);
		}
	}

	final GameListFragment listFragment;

	/** 显示浮动栏偏移大小 */
	final int showOffset;
	/** 浮动栏偏移范围大小 */
	final int offsetRange;
}
