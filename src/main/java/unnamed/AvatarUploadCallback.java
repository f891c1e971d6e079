/*
 * Second step of an avatar change. After the image upload returns, it takes the first returned
 * image id and asks the user service to set it as the avatar. AvatarUpdateCallback then updates
 * the screen.
 */
package unnamed;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

import java.util.List;
import java.util.Locale;

public final class AvatarUploadCallback extends RequestCallback2 {
    final UserDetailInfoActivity activity;
    final String filePath;

    public AvatarUploadCallback(UserDetailInfoActivity userDetailInfoActivity, Object attachObject, String filePath) {
        super(attachObject);
        this.activity = userDetailInfoActivity;
        this.filePath = filePath;
    }

    @Override
    public final void onResult(int returnValue, String message, Object... results) {
        if (returnValue == 0) {
            // On success results[0] is expected to be a list of image ids. Only its first entry is
            // used.
            List<String> imageIds = (List<String>) results[0];
            ManagerRegistry.findManager(UserService.class).updateAvatar(imageIds.get(0), new AvatarUpdateCallback(this, activity));
        } else if (returnValue != -301) {
            UiUtils.showToast(String.format(Locale.CHINESE, "出错，%s(%d)", message, returnValue));
        }
    }
}
