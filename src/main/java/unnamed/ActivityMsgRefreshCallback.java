/*
 * Handles the reply to a full reload of the activity message list. Both outcomes end the adapter's
 * refresh and clear the fragment's loading flag first. On success the old rows are removed, the
 * new list is cached under "activity_msg_list", copied into dataList and handed to the adapter.
 * The empty view is shown only when the result is empty.
 */
package unnamed;

import android.support.v4.app.Fragment;

import android.view.View;
import com.fenrelor.syb.client.game.ActivityMsgListFragment;

import java.util.ArrayList;

public final class ActivityMsgRefreshCallback extends ToastingCallback {
    final ActivityMsgListFragment fragment;

    public ActivityMsgRefreshCallback(ActivityMsgListFragment activityMsgListFragment, Fragment ownerFragment) {
        super(ownerFragment);
        this.fragment = activityMsgListFragment;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        this.fragment.adapter.finishRefresh();
        this.fragment.loading = false;
        // Reached only after refresh and loading have been reset, so the error display is the last
        // step.
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        this.fragment.adapter.finishRefresh();
        this.fragment.loading = false;
        // The old size is read before clear() so removeItems knows how many rows to drop; with 20
        // old rows, 20 are removed before the new items are added.
        int size = this.fragment.dataList.size();
        this.fragment.dataList.clear();
        this.fragment.adapter.removeItems(size);
        ArrayList freshItems = (ArrayList) args[0];
        // The reply list is cached under a fixed key that differs from the booking list's key.
        CacheUtil.put("activity_msg_list", freshItems);
        this.fragment.dataList.addAll(freshItems);
        this.fragment.adapter.addData(this.fragment.dataList);
        // Checked after addData, so an empty reply leaves the list blank with the empty view
        // visible.
        if (ListUtil.isEmpty(this.fragment.dataList)) {
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
