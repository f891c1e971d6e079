package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.GameInfoList;

/**
 * Appends the next page of games to the list fragment and advances its page offset.
 */
public final class LoadMoreGameCallback extends ToastingCallback {
    public LoadMoreGameCallback(final GameListFragment listFragment, final Context context) {
        super(context);
        this.listFragment = listFragment;
    }

    /**
    * <p>请求服务器成功后执行下面的业务逻辑</p>
    * @param statusCode 服务器返回的状态码
    * @param message 服务器返回的信息
    * @param data 服务器返回的数据
    */
    @Override
    protected final void onSuccess(final int statusCode, final String message, final Object... data) {
        listFragment.requestingGameList = false;
        final GameInfoList gameList = (GameInfoList) data[0];
        // A non-empty page bumps pageOffset by one, for example 2 to 3. An empty or null page
        // leaves it unchanged and reports a false load-more result.
        if (!ListUtil.isEmpty(gameList.getGameInfoList())) {
            listFragment.pageOffset += 1;
            // The adapter is given the whole accumulated list, not just the new page.
            listFragment.dataList.addAll(gameList.getGameInfoList());
            listFragment.adapter.addData(listFragment.dataList);
            listFragment.adapter.getAdapter().resetLoadMore();
        } else {
            listFragment.adapter.getAdapter().setLoadMoreResult(false);
        }
    }

    /**
    * <p>特殊处理时会执行下面的处理逻辑</p>
    * @param statusCode 服务器返回的状态码
    * @param message 服务器返回的信息
    * @param data 服务器返回的数据
    */
    @Override
    protected final void onSpecial(final int statusCode, final String message, final Object... data) {
        listFragment.requestingGameList = false;
        UiUtils.showRequestError(listFragment.getActivity(), statusCode, message);
        listFragment.adapter.getAdapter().showLoadError();
        // After the error footer is shown, load-more is left enabled and the footer stays in the
        // retry state 3 until it is tapped.
        final LoadMoreAdapter loadMoreAdapter = listFragment.adapter.getAdapter();
        loadMoreAdapter.loadMoreEnabled = true;
        loadMoreAdapter.footerState.state = 3;
    }

    /**
     * 是否需要处理该返回码的业务逻辑
     *
     * @param statusCode 服务器返回的状态码
     * @return 是否需要
     */
    @Override
    protected final boolean hasSpecialCase(int statusCode) {
        return true;
    }

    final GameListFragment listFragment;
}
