/*
 * A click on the logout item opens a confirm dialog with cancel and confirm buttons.
 * LogoutConfirmListener, which holds this listener, does the logout.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

public final class LogoutClickListener implements View.OnClickListener {
    final UserDetailInfoActivity activity;

    public LogoutClickListener(UserDetailInfoActivity userDetailInfoActivity) {
        this.activity = userDetailInfoActivity;
    }

    @Override
    public final void onClick(View v) {
        DialogFactory.createConfirmDialog(activity, null, "确定注销账户？", "取消", "确定", new LogoutConfirmListener(this)).show();
    }
}
