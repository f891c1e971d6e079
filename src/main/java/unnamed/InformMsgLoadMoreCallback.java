/*
 * Appends each load-more page of notices to an InformMsgListFragment; an empty page turns
 * load-more off instead.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.model.InformMsgInfo;

import java.util.ArrayList;

/**
 * 描述: 通知消息加载更多的回调
 */
public final class InformMsgLoadMoreCallback extends ToastingCallback {

    final InformMsgListFragment fragment;

    /**
     * The second fragment is passed only to the base class constructor.
     */
    public InformMsgLoadMoreCallback(InformMsgListFragment fragment, Fragment useless) {
        super(useless);
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(int resultCode, String desc, Object... payload) {
        @SuppressWarnings("unchecked") final ArrayList<InformMsgInfo> datas = (ArrayList<InformMsgInfo>) payload[0];
        if (ListUtil.isEmpty(datas)) {
            fragment.getAdapter().loadMoreEnabled = false;
        } else {
            // With no data list the new items are dropped and onDataChanged is skipped, but the
            // adapter is still notified.
            if (fragment.getDataList() != null) {
                fragment.getDataList().addAll(datas);
                fragment.onDataChanged();
            }
            fragment.getAdapter().notifyDataSetChanged();
        }
    }
}
