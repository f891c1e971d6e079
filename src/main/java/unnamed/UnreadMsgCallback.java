package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.GameListFragment;

/**
 * Response callback for the unread-message count; its only job is toggling the message icon on the
 * game list.
 */
public final class UnreadMsgCallback extends ToastingCallback {
    public UnreadMsgCallback(final GameListFragment listFragment, final Fragment fragment) {
        super(fragment);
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
        // data[0] must be an Integer; a positive count shows the icon, while zero or a negative
        // count hides it.
        final Integer count = (Integer) data[0];
        listFragment.updateMsgIcon(count > 0);
    }

    /**
    * <p>特殊处理时会执行下面的处理逻辑</p>
    * @param statusCode 服务器返回的状态码
    * @param message 服务器返回的信息
    * @param data 服务器返回的数据
    */
    @Override
    protected final void onSpecial(final int statusCode, final String message, final Object... data) {
        UiUtils.showRequestError(listFragment.getActivity(), statusCode, message);
    }

    /**
     * 是否需要处理该返回码的业务逻辑
     *
     * @param statusCode 服务器返回的状态码
     * @return 是否需要
     */
    @Override
    protected final boolean hasSpecialCase(int statusCode) {
        // Opts into special handling for every status code, not a chosen few.
        return true;
    }

    final GameListFragment listFragment;
}
