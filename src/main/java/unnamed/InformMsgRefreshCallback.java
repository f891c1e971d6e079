/*
 * Handles the first load and each refresh of the notice list. The reply is written to the
 * inform_msg_list cache, load-more opens when it has enough items, and the fragment's list is
 * replaced. On the special path it ends the refresh and shows the error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.model.InformMsgInfo;

import java.util.ArrayList;

/**
 * 描述: 通知消息的第一次和刷新请求数据的回调
 */
public final class InformMsgRefreshCallback extends ToastingCallback {

    final InformMsgListFragment fragment;

    public InformMsgRefreshCallback(InformMsgListFragment fragment, Fragment useless) {
        super(useless);
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(int resultCode, String desc, Object... payload) {
        @SuppressWarnings("unchecked") final ArrayList<InformMsgInfo> datas = (ArrayList<InformMsgInfo>) payload[0];
        //写入缓存
        CacheUtil.put("inform_msg_list", datas);

        // A reply of 5 or more items, e.g. 5, opens load-more; 4 or fewer, or a null list, leaves
        // load-more as it was.
        if (datas != null && datas.size() >= 5) {
            fragment.openLoadMore();
        }
        fragment.notifyRefreshFinish();
        // The list is cleared first so the reply replaces what was shown instead of adding to it.
        fragment.getDataList().clear();
        fragment.setDataListAndRefresh(datas);
    }

    @Override
    protected final void onSpecial(int resultCode, String desc, Object... payload) {
        fragment.notifyRefreshFinish();
        UiUtils.showRequestError(fragment.getActivity(), resultCode, desc);
    }

    @Override
    protected final boolean hasSpecialCase(int resultCode) {
        return true;
    }
}
