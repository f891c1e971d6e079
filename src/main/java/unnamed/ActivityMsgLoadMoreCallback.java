package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.util.ArrayList;

/**
 * Handles one load-more page. messageId is compared with the ID of the list's last item when the
 * page arrives.
 */
public final class ActivityMsgLoadMoreCallback extends ToastingCallback {
    final ActivityMsgListFragment fragment;
    final int messageId;

    public ActivityMsgLoadMoreCallback(ActivityMsgListFragment activityMsgListFragment, Fragment fragment2, int i) {
        super(fragment2);
        this.fragment = activityMsgListFragment;
        this.messageId = i;
    }

    /**
     * Every error code goes to onSpecial, which shows the error and switches the footer to its
     * load-more error state.
     */
    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }

    @Override
    protected final void onSpecial(int i, String str, Object... objArr) {
        UiUtils.showRequestError(this.fragment.getActivity(), i, str);
        this.fragment.adapter.getAdapter().showLoadError();
    }

    /**
     * Requires dataList to hold at least one FocusMsgInfo, because its last item is read.
     */
    @Override
    protected final void onSuccess(int i, String str, Object... objArr) {
        ArrayList arrayList = (ArrayList) objArr[0];
        // An empty page ends paging. finishLoadMore is not called on this path.
        if (ListUtil.isEmpty(arrayList)) {
            this.fragment.adapter.getAdapter().setLoadMoreResult(false);
            return;
        }
        // only append when the list has not changed since this page was requested
        if (((FocusMsgInfo) this.fragment.dataList.get(this.fragment.dataList.size() - 1)).getMessageID() == this.messageId) {
            this.fragment.dataList.addAll(arrayList);
            this.fragment.adapter.addData(this.fragment.dataList);
        }
        // Called even when the page was dropped, so the footer always leaves its loading state.
        this.fragment.adapter.getAdapter().resetLoadMore();
    }
}
