/*
 * Handles the reply to a request for the next page of the activity message list held by the
 * fragment. An empty page tells the adapter that nothing more can load. A non-empty page is
 * appended only if the list still ends with the message whose ID was captured when the request was
 * made. A special code shows the request error and switches the adapter's footer to its load-error
 * state.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.util.ArrayList;

public final class ActivityMsgLoadMoreCallback extends ToastingCallback {
    final ActivityMsgListFragment fragment;
    /**
     * Message ID of the list's last item when this page was requested; onSuccess compares it with
     * the list's current last item.
     */
    final int messageId;

    public ActivityMsgLoadMoreCallback(ActivityMsgListFragment activityMsgListFragment, Fragment ownerFragment, int lastMessageId) {
        super(ownerFragment);
        this.fragment = activityMsgListFragment;
        this.messageId = lastMessageId;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        // The error is shown with the fragment's activity before the footer changes state.
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
        this.fragment.adapter.getAdapter().showLoadError();
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        // args[0] is taken as the list of items in the returned page.
        ArrayList pageItems = (ArrayList) args[0];
        if (ListUtil.isEmpty(pageItems)) {
            // An empty page ends loading more, and resetLoadMore is skipped on this path.
            this.fragment.adapter.getAdapter().setLoadMoreResult(false);
            return;
        }
        // only append when the list has not changed since this page was requested
        if (((FocusMsgInfo) this.fragment.dataList.get(this.fragment.dataList.size() - 1)).getMessageID() == this.messageId) {
            // The shared dataList grows, and then the whole list, not just the new page, goes to
            // addData. For example, a last ID of 57 still at the end appends the page, while a
            // list reloaded meanwhile to end at ID 90 drops it.
            this.fragment.dataList.addAll(pageItems);
            this.fragment.adapter.addData(this.fragment.dataList);
        }
        // Runs after any non-empty page, whether it was appended or dropped.
        this.fragment.adapter.getAdapter().resetLoadMore();
    }
}
