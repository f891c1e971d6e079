/*
 * Handles the reply to a request for the next page of the booking message list. An empty page
 * stops further loading. A non-empty page is appended only if the list still ends with the message
 * captured at request time. A special code shows the error and puts the adapter's footer into its
 * load-error state.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.BookingMsgListFragment;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.util.ArrayList;

public final class BookingMsgLoadMoreCallback extends ToastingCallback {
    final BookingMsgListFragment fragment;
    /**
     * Message ID of the last item when the page was requested; onSuccess checks it against the
     * current last item.
     */
    final int messageId;

    public BookingMsgLoadMoreCallback(BookingMsgListFragment bookingMsgListFragment, Fragment ownerFragment, int lastMessageId) {
        super(ownerFragment);
        this.fragment = bookingMsgListFragment;
        this.messageId = lastMessageId;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        // The error is shown with the fragment's activity, then the footer switches to load-error.
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
        this.fragment.adapter.getAdapter().showLoadError();
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        // args[0] is taken as the list of items in the returned page.
        ArrayList pageItems = (ArrayList) args[0];
        if (ListUtil.isEmpty(pageItems)) {
            // An empty page ends loading more, and resetLoadMore is not called on this path.
            this.fragment.adapter.getAdapter().setLoadMoreResult(false);
            return;
        }
        // only append when the list has not changed since this page was requested
        if (((FocusMsgInfo) this.fragment.dataList.get(this.fragment.dataList.size() - 1)).getMessageID() == this.messageId) {
            // The whole grown dataList is passed to addData, not just the page. If the list still
            // ends with ID 57 and 57 was captured, the page is appended; a list reloaded to end at
            // ID 90 drops it.
            this.fragment.dataList.addAll(pageItems);
            this.fragment.adapter.addData(this.fragment.dataList);
        }
        // Runs after any non-empty page, appended or not.
        this.fragment.adapter.getAdapter().resetLoadMore();
    }
}
