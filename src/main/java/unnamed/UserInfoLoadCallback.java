/*
 * Fills the user detail screen from the loaded UserExtraInfo. It covers phone, avatar, user name,
 * nickname, birthday, address and certification status, and copies the status into the user
 * service's auth info.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.UserDetailInfoActivity;
import com.fenrelor.syb.model.UserExtraInfo;

/* 用户数据加载 */
public final class UserInfoLoadCallback extends RequestCallback2 {
    final UserDetailInfoActivity activity;

    public UserInfoLoadCallback(UserDetailInfoActivity userDetailInfoActivity, Object attachObject) {
        super(attachObject);
        this.activity = userDetailInfoActivity;
    }

    @Override
    public final void onResult(int code, String message, Object... results) {
        if (code == 0) {
            // On code 0, results[0] is expected to hold a UserExtraInfo.
            UserExtraInfo userExtraInformation = (UserExtraInfo) results[0];

            activity.phoneView.setText(userExtraInformation.getPhone());
            // An empty phone shows "未绑定" (not bound). An empty nickname or birthday shows "未设置"
            // (not set).
            activity.phoneView.setText(StringUtil.isEmpty(userExtraInformation.getPhone()) ? "未绑定" : userExtraInformation.getPhone());
            ImageLoader imageLoader = ManagerRegistry.findManager(ImageLoader.class);
            imageLoader.loadAvaterIcon(activity, userExtraInformation.getAvatarURL(), activity.avatarView);
            activity.userNameView.setText(userExtraInformation.getUserName());
            activity.nickNameView.setText(StringUtil.isEmpty(userExtraInformation.getNickName()) ? "未设置" : userExtraInformation.getNickName());
            activity.birthdayView.setText(StringUtil.isEmpty(userExtraInformation.getBirthday()) ? "未设置" : userExtraInformation.getBirthday());
            // Only the province is checked for emptiness. When it is present the view shows
            // province followed by city, with no separator.
            activity.addressView.setText(StringUtil.isEmpty(userExtraInformation.getProvince()) ? "未设置" : userExtraInformation.getProvince() + userExtraInformation.getCity());

            // The status is stored only when auth info exists, so a null auth info is skipped, not
            // written.
            if (ManagerRegistry.findManager(UserService.class).getAuthInfo() != null) {
                ManagerRegistry.findManager(UserService.class).getAuthInfo().setCertificationStatus(userExtraInformation.getCertificationStatus());
            }

            // Status 1 shows "已认证" (certified) and hides the authentication item. Any other value
            // shows "未认证" (not certified) and keeps the item visible so the user can start it.
            if (userExtraInformation.getCertificationStatus() == 1) {
                activity.certificationStatusView.setText("已认证");
                activity.findViewById(R.id.item_personal_information_authentication).setVisibility(View.GONE);
            } else {
                activity.certificationStatusView.setText("未认证");
                activity.findViewById(R.id.item_personal_information_authentication).setVisibility(View.VISIBLE);
            }
        } else {
            // Any non-zero code leaves the views as they were and shows the request error.
            UiUtils.showRequestError(activity, code, message);
        }
    }
}
