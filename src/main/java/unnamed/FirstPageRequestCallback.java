/*
 * Handles the reply to the first page of the game list. On success it resets the fragment's page
 * offset to 0, passes the FirstReqGameList to updateData, and then clears the requesting flag. On
 * a special status it clears the flag, ends the refresh, and shows the error only if the
 * constructor flag was true.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.FirstReqGameList;

public final class FirstPageRequestCallback extends ToastingCallback {
    public FirstPageRequestCallback(final GameListFragment listFragment, final Context context,
                                    final boolean needDismissDialog) {
        super(context);
        this.listFragment = listFragment;
        // The needDismissDialog argument is stored as refresh, and onSpecial uses it to decide
        // whether to show an error.
        this.refresh = needDismissDialog;
    }

    /**
    * <p>请求服务器成功后执行下面的业务逻辑</p>
    * @param statusCode 服务器返回的状态码
    * @param message 服务器返回的信息
    * @param data 服务器返回的数据
    */
    @Override
    protected final void onSuccess(final int statusCode, final String message, final Object... data) {
        // Zeroing the offset before updateData means later load-more replies count pages up from
        // this first page.
        listFragment.pageOffset = 0;
        final FirstReqGameList gameList = (FirstReqGameList) data[0];
        listFragment.updateData(gameList, false);
        listFragment.requestingGameList = false;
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
        listFragment.adapter.finishRefresh();
        if (refresh) {
            UiUtils.showRequestError(listFragment.getActivity(), statusCode, message);
        }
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
    final boolean refresh;
}
