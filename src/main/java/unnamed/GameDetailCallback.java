/*
 * Handles the reply to the game detail request. The GameDetailInfo goes to updateData, and the
 * first success also calls requestDataQuan, guarded by the activity's loaded flag. Failures show
 * the request error, and status -1001 also closes the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.model.GameDetailInfo;

public final class GameDetailCallback extends ToastingCallback
{
	public GameDetailCallback(final NewGameDetailActivity detailActivity, final Context context)
	{
		super(context);
		this.detailActivity = detailActivity;
	}

	@Override
	protected final void onSuccess(final int statusCode, final String msg, final Object... data)
	{
		final GameDetailInfo gameDetailInfo = (GameDetailInfo) data[0];
		this.detailActivity.updateData(gameDetailInfo, false);

		// loaded is set before requestDataQuan, so a later successful reply does not issue it
		// again.
		if (!this.detailActivity.loaded)
		{
			this.detailActivity.loaded = true;
			this.detailActivity.requestDataQuan();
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
		UiUtils.showRequestError(this.detailActivity, statusCode, msg);
		if (statusCode == -1001)
		{
			this.detailActivity.finish();
		}
	}

	final NewGameDetailActivity detailActivity;
}
