/*
 * Handles each load-more page for a GameListFragment. An empty page calls
 * setLoadMoreResult(false); a page with items advances pageIndex, appends them to dataList, pushes
 * the list to the adapter and resets load-more. On failure it shows the error and leaves the
 * footer ready for a retry.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.GameInfoList;

/**
 * 描述: 加载更多的回调
 */
public final class GameListLoadMoreCallback extends ToastingCallback {
    final GameListFragment fragment;

    public GameListLoadMoreCallback(GameListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(int resultCode, String desc, Object... payload) {
        // The flag is cleared first, so both branches leave the fragment free to start another
        // request.
        fragment.requestingGameList = false;
        GameInfoList infoList = (GameInfoList) payload[0];
        if (ListUtil.isEmpty(infoList.getGameInfoList())) {
            fragment.adapter.getAdapter().setLoadMoreResult(false);
        } else {
            // pageIndex only advances on a page with items, e.g. 0 after the first load becomes 1
            // after the first non-empty page.
            ++fragment.pageIndex;
            fragment.dataList.addAll(infoList.getGameInfoList());
            // addData receives the whole accumulated dataList, not just the new page.
            fragment.adapter.addData(fragment.dataList);
            fragment.adapter.getAdapter().resetLoadMore();
        }
    }

    @Override
    protected final boolean hasSpecialCase(int resultCode) {
        return true;
    }

    @Override
    protected final void onSpecial(int resultCode, String desc, Object... payload) {
        // Load-more stays enabled and the footer stays in the retry state 3 until it is tapped.
        fragment.requestingGameList = false;
        UiUtils.showRequestError(fragment.getActivity(), resultCode, desc);
        // showLoadError runs before the two fields are set, so the values written below are the
        // ones left in place.
        fragment.adapter.getAdapter().showLoadError();
        LoadMoreAdapter helper = fragment.adapter.getAdapter();
        helper.loadMoreEnabled = true;
        helper.footerState.state = 3;
    }
}
