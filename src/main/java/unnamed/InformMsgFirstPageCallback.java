/*
 * Handles the first page of inform messages. On success it caches the list under inform_msg_list,
 * turns on load-more when five or more arrive, ends the refresh, and replaces the fragment's data
 * with the new list. Failures end the refresh and show the request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.model.InformMsgInfo;

import java.util.ArrayList;

public final class InformMsgFirstPageCallback extends ToastingCallback
{
	public InformMsgFirstPageCallback(final InformMsgListFragment informsFragment, final Fragment fragment)
	{
		super(fragment);
		this.informFragment = informsFragment;
	}

	@Override
	protected final void onSuccess(final int statusCode, final String msg, final Object... data)
	{
		final ArrayList<InformMsgInfo> infoList = (ArrayList<InformMsgInfo>) data[0];
		CacheUtil.put("inform_msg_list", infoList);
		// Five is the threshold: 5 messages turn on load-more, 4 do not, and a null list skips it.
		if (infoList != null && infoList.size() >= 5)
		{
			this.informFragment.openLoadMore();
		}
		this.informFragment.notifyRefreshFinish();
		this.informFragment.getDataList().clear();
		this.informFragment.setDataListAndRefresh(infoList);
	}

	@Override
	protected final boolean hasSpecialCase(int statusCode)
	{
		return true;
	}

	@Override
	protected final void onSpecial(final int statusCode, final String msg, final Object... data)
	{
		this.informFragment.notifyRefreshFinish();
		UiUtils.showRequestError(this.informFragment.getActivity(), statusCode, msg);
	}

	final InformMsgListFragment informFragment;
}
