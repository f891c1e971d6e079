/*
 * When the dialog it is attached to closes, calls updateUserInfo on the user detail activity so
 * the screen reloads its data.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

public final class UserInfoDismissListener implements DialogInterface.OnDismissListener {
    final UserDetailInfoActivity activity;

    public UserInfoDismissListener(UserDetailInfoActivity userDetailInfoActivity) {
        this.activity = userDetailInfoActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.updateUserInfo();
    }
}
