/*
 * Handles a further page of inform messages. A non-empty list is added to the fragment's data and
 * load-more is reset for the next page; an empty list sets the load-more result to false.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.model.InformMsgInfo;

import java.util.ArrayList;

public final class InformMsgMorePageCallback extends ToastingCallback
{
	public InformMsgMorePageCallback(final InformMsgListFragment informFragment, final Fragment fragment)
	{
		super(fragment);
		this.informFragment = informFragment;
	}

	@Override
	protected final void onSuccess(final int statusCode, final String msg, final Object... data)
	{
		final ArrayList<InformMsgInfo> infoList = (ArrayList<InformMsgInfo>) data[0];
		if (!ListUtil.isEmpty(infoList))
		{
			// When there is no data list, the new items are dropped but load-more is still reset.
			if (this.informFragment.getDataList() != null)
			{
				this.informFragment.getDataList().addAll(infoList);
				this.informFragment.onDataChanged();
			}
			this.informFragment.getAdapter().resetLoadMore();
		}
		else
		{
			this.informFragment.getAdapter().setLoadMoreResult(false);
		}
	}

	final InformMsgListFragment informFragment;
}
