/*
 * Handles a nickname update result for the user detail screen. On code 0 it logs and shows the
 * sent nickname. Other codes leave the view unchanged.
 */
package unnamed;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

public final class NickNameEditCallback extends RequestCallback2 {
    final UserDetailInfoActivity activity;
    final String nickName;

    public NickNameEditCallback(UserDetailInfoActivity userDetailInfoActivity, Object attachObject, String nickName) {
        super(attachObject);
        this.activity = userDetailInfoActivity;
        this.nickName = nickName;
    }

    @Override
    public final void onResult(int returnValue, String message, Object... results) {
        if (returnValue == 0) {
            Logger.debug(activity.logTag, "code = " + returnValue);
            activity.nickNameView.setText(nickName);
        }
    }
}
