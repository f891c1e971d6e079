/*
 * Handles the reply to a full reload of the booking message list. Both outcomes first end the
 * adapter's refresh and clear the fragment's loading flag. On success the old rows are removed,
 * the new list is cached under "booking_msg_list", copied into dataList and given to the adapter.
 * The empty view is shown only when nothing came back.
 */
package unnamed;

import android.support.v4.app.Fragment;

import android.view.View;
import com.fenrelor.syb.client.game.BookingMsgListFragment;

import java.util.ArrayList;

public final class BookingMsgRefreshCallback extends ToastingCallback {
    final BookingMsgListFragment fragment;

    public BookingMsgRefreshCallback(BookingMsgListFragment bookingMsgListFragment, Fragment ownerFragment) {
        super(ownerFragment);
        this.fragment = bookingMsgListFragment;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        this.fragment.adapter.finishRefresh();
        this.fragment.loading = false;
        // Shown only after refresh and loading have been reset.
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        this.fragment.adapter.finishRefresh();
        this.fragment.loading = false;
        // The size is captured before clear() so removeItems drops exactly the old rows; 15 old
        // rows means 15 removed.
        int size = this.fragment.dataList.size();
        this.fragment.dataList.clear();
        this.fragment.adapter.removeItems(size);
        ArrayList freshItems = (ArrayList) args[0];
        // The reply list is cached under a fixed key that differs from the activity list's key.
        CacheUtil.put("booking_msg_list", freshItems);
        this.fragment.dataList.addAll(freshItems);
        this.fragment.adapter.addData(this.fragment.dataList);
        // Tested after addData, so an empty reply shows the empty view over a blank list.
        if (ListUtil.isEmpty(this.fragment.dataList)) {
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
