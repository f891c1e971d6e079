/*
 * Handles the recommended-game reply. Both outcomes first stop the refresh and dismiss the loading
 * dialog. Success adds each wrapped GameInfo to the activity's gameItems and passes the whole list
 * to addData, while failure shows the request error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.RecommendGameListActivity;
import com.fenrelor.syb.model.RecommendGameInfo;
import com.fenrelor.syb.model.RecommendGameInfoList;

public final class RecommendGameCallback extends ToastingCallback
{
	public RecommendGameCallback(final RecommendGameListActivity recommendActivity, final Context context)
	{
		super(context);
		this.recommendActivity = recommendActivity;
	}

	@Override
	protected final void onSuccess(final int statusCode, final String msg, final Object... data)
	{
		this.recommendActivity.gameListAdapter.finishRefresh();
		UiUtils.dismissLoadingDialog();
		final RecommendGameInfoList gameInfoList = (RecommendGameInfoList) data[0];
		// A null or empty reply changes no data; the refresh has already been stopped above.
		if (gameInfoList != null && !ListUtil.isEmpty(gameInfoList.getRecommendGameInfoList()))
		{
			for (final RecommendGameInfo recommendGameInfo : gameInfoList.getRecommendGameInfoList())
			{
				// Items are added, not replaced, so gameItems grows with each successful reply and
				// addData receives the whole list built up so far.
				this.recommendActivity.gameItems.add(recommendGameInfo.gameInfo);
			}
			this.recommendActivity.gameListAdapter.addData(this.recommendActivity.gameItems);
		}
	}

	@Override
	protected final boolean hasSpecialCase(int statusCode)
	{
		return true;
	}

	@Override
	protected final void onSpecial(final int statusCode, final String msg, final Object... data)
	{
		this.recommendActivity.gameListAdapter.finishRefresh();
		UiUtils.dismissLoadingDialog();
		UiUtils.showRequestError(this.recommendActivity, statusCode, msg);
	}

	final RecommendGameListActivity recommendActivity;
}
