/*
 * Handles the special topic detail reply. Success ends the refresh, stores the Detail on the
 * fragment, and passes it to updateData. Failures run the base onSpecial, end the refresh, and
 * show the request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.SpecialTopicDetailFragment;
import com.fenrelor.syb.model.SpecialTopicInfoList;

public final class TopicDetailCallback extends ToastingCallback
{
	public TopicDetailCallback(final SpecialTopicDetailFragment topicDetailFragment, final Fragment fragment)
	{
		super(fragment);
		this.topicDetailFragment = topicDetailFragment;
	}

	@Override
	protected final void onSuccess(final int statusCode, final String msg, final Object... data)
	{
		this.topicDetailFragment.notifyRefreshFinish();
		// The detail is stored on the fragment before updateData, so the field already holds the
		// new detail while it is drawn.
		this.topicDetailFragment.specialTopicDetail = (SpecialTopicInfoList.Detail) data[0];
		this.topicDetailFragment.updateData(this.topicDetailFragment.specialTopicDetail);
	}

	@Override
	protected final boolean hasSpecialCase(int statusCode)
	{
		return true;
	}

	@Override
	protected final void onSpecial(final int statusCode, final String msg, final Object... data)
	{
		super.onSpecial(statusCode, msg, data);
		this.topicDetailFragment.notifyRefreshFinish();
		UiUtils.showRequestError(this.topicDetailFragment.getActivity(), statusCode, msg);
	}

	final SpecialTopicDetailFragment topicDetailFragment;
}
