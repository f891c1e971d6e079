/*
 * Handles the result of the first game-list request by writing straight into the
 * GameListFragment's shared fields. On success it sets pageIndex back to 0, passes the
 * FirstReqGameList to updateData and clears requestingGameList. On the special path it clears the
 * flag, refreshes the adapter and may show an error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.FirstReqGameList;

/**
 * 描述: 第一次加载的回调
 */
public final class FirstLoadCallback extends ToastingCallback {

    final GameListFragment fragment;
    final boolean showErrorToast;

    public FirstLoadCallback(GameListFragment fragment, Context context, boolean showErrorToast) {
        super(context);
        this.fragment = fragment;
        this.showErrorToast = showErrorToast;
    }

    @Override
    protected final void onSuccess(int resultCode, String desc, Object... payload) {
        // The first page is being loaded, so pageIndex returns to 0 and later load-more pages
        // count up from here.
        fragment.pageIndex = 0;
        fragment.adapter.getAdapter().notifyDataSetChanged();
        // payload[0] is cast without a check, so the first-list request must deliver a
        // FirstReqGameList in that slot.
        FirstReqGameList result = (FirstReqGameList) payload[0];
        fragment.updateData(result, false);
        // The flag is cleared before the size check, so it is already down when requestGameList
        // runs below.
        fragment.requestingGameList = false;

        // With 8 or more items, e.g. 8, the list goes to the adapter and the guide is checked;
        // with 7 or fewer nothing is shown yet and another page is requested.
        if (fragment.dataList.size() >= 8) {
            fragment.adapter.addData(fragment.dataList);
            fragment.checkGuide();
        } else {//数量不够，继续请求
            fragment.requestGameList();
        }
    }

    @Override
    protected final boolean hasSpecialCase(int resultCode) {
        return true;
    }

    @Override
    protected final void onSpecial(int resultCode, String desc, Object... payload) {
        fragment.requestingGameList = false;
        fragment.adapter.getAdapter().notifyDataSetChanged();
        // showErrorToast is fixed at construction and decides only the message; the flag reset and
        // adapter refresh above always happen.
        if (showErrorToast)
            UiUtils.showRequestError(fragment.getActivity(), resultCode, desc);
    }
}
