/*
 * Toggles a game's booking from the detail screen when the debounced click fires. Guests are sent
 * to login with no state change. For others, followed is flipped at once, copied into the booking
 * info, and sent with followGameRequest before plusConcern runs.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class BookingClickListener extends DebouncedClickListener
{
	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            游戏详情 Activity
	 */
	public BookingClickListener(final NewGameDetailActivity activity)
	{
		this.detailActivity = activity;
	}

	@Override
	protected final void onDebouncedClick(final View view)
	{
		final UserService loginManager = ManagerRegistry.findManager(UserService.class);
		if (loginManager.isGuest())
		{
			NavigationUtil.getInstance().toLogin(view.getContext(), true);
			// Returning here leaves followed and the booking info untouched.
			return;
		}
		this.detailActivity.followed = !this.detailActivity.followed;
		UiUtils.showLoading(view.getContext());
		if (this.detailActivity.gameDetailInfo != null
				&& this.detailActivity.gameDetailInfo.getBookingGameInfo() != null)
		{
			this.detailActivity.gameDetailInfo.getBookingGameInfo().setUserBookingStatus(this.detailActivity.followed);
		}
		// The third argument follows the new state: "11" after becoming followed, "12" after
		// unfollowing.
		this.detailActivity.followGameRequest(String.valueOf(this.detailActivity.gameId), "1",
				this.detailActivity.followed ? "11" : "12", false);
		this.detailActivity.plusConcern();
	}

	final NewGameDetailActivity detailActivity;
}
