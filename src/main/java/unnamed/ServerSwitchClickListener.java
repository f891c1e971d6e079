/*
 * Asks for confirmation before switching servers, warning that the switch closes the app and that
 * it must be reopened by hand; ServerSwitchConfirmListener performs the switch.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.MySelfFragment;

public final class ServerSwitchClickListener implements View.OnClickListener {
    final MySelfFragment fragment;

    public ServerSwitchClickListener(final MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        DialogFactory.createConfirmDialog(this.fragment.getActivity(), "是否更换服务器", "注意切换服务器会关闭app \n请手动重新打开", "取消", "确定", new ServerSwitchConfirmListener(this)).show();
    }
}
