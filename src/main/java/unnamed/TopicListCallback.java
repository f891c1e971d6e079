/*
 * Handles a topic list reply for either a refresh or a further page, as set by the isLoad flag.
 * Success ends the refresh and passes the list and the flag to updateData. Failure shows the
 * error, ends the refresh and, for a page load, calls loadMoreFail.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.SpecialTopicListFragment;
import com.fenrelor.syb.model.SpecialTopicInfo;

import java.util.List;

public final class TopicListCallback extends ToastingCallback
{
	public TopicListCallback(final SpecialTopicListFragment topicListFragment, final Fragment fragment,
			final boolean isLoad)
	{
		super(fragment);
		this.topicListFragment = topicListFragment;
		// isLoad is kept as loadMore, and both onSuccess and onSpecial depend on it.
		this.loadMore = isLoad;
	}

	@Override
	protected final void onSuccess(final int statusCode, final String msg, final Object... data)
	{
		this.topicListFragment.notifyRefreshFinish();
		final List<SpecialTopicInfo> list = (List<SpecialTopicInfo>) data[0];
		this.topicListFragment.updateData(list, this.loadMore);
	}

	@Override
	protected final boolean hasSpecialCase(int statusCode)
	{
		return true;
	}

	@Override
	protected final void onSpecial(final int statusCode, final String msg, final Object... data)
	{
		UiUtils.showRequestError(this.topicListFragment.getActivity(), statusCode, msg);
		this.topicListFragment.notifyRefreshFinish();
		if (this.loadMore)
		{
			this.topicListFragment.loadMoreFail();
		}
	}

	final SpecialTopicListFragment topicListFragment;
	final boolean loadMore;
}
