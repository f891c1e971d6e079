/*
 * Handles the new-game list reply by replacing the fragment's data with the GameInfo held in each
 * NewGameInfo, then reporting a data change and ending the refresh. Failures only end the refresh
 * and show the error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.NewGameListFragment;
import com.fenrelor.syb.model.NewGameInfo;
import com.fenrelor.syb.model.NewGameInfoList;

import java.util.List;

public final class NewGameListCallback extends ToastingCallback
{
	public NewGameListCallback(final NewGameListFragment newGameFragment, final Fragment fragment)
	{
		super(fragment);
		this.newGameFragment = newGameFragment;
	}

	@Override
	protected final void onSuccess(final int statusCode, final String msg, final Object... data)
	{
		final NewGameInfoList gameList = (NewGameInfoList) data[0];
		// A null or empty reply leaves the old list in place, but onDataChanged and
		// notifyRefreshFinish still run.
		if (gameList != null && !ListUtil.isEmpty(gameList.getNewGameInfoList()))
		{
			final List gameInfos = this.newGameFragment.getDataList();
			gameInfos.clear();
			for (final NewGameInfo gameInfo : gameList.getNewGameInfoList())
			{
				// Only the inner gameInfo is kept; the NewGameInfo wrapper is dropped.
				gameInfos.add(gameInfo.gameInfo);
			}
		}
		this.newGameFragment.onDataChanged();
		this.newGameFragment.notifyRefreshFinish();
	}

	@Override
	protected final boolean hasSpecialCase(int statusCode)
	{
		return true;
	}

	@Override
	protected final void onSpecial(final int statusCode, final String msg, final Object... data)
	{
		this.newGameFragment.notifyRefreshFinish();
		UiUtils.showRequestError(this.newGameFragment.getActivity(), statusCode, msg);
	}

	final NewGameListFragment newGameFragment;
}
