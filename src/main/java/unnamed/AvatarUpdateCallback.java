/*
 * Handles the avatar update that AvatarUploadCallback started. On code 0 it shows the local file,
 * stores its path as the auth info image URL and refreshes images. Any other code toasts the
 * server message.
 */
package unnamed;

final class AvatarUpdateCallback extends RequestCallback2 {
    final AvatarUploadCallback parent;

    AvatarUpdateCallback(final AvatarUploadCallback callback, Object attachObject) {
        super(attachObject);
        this.parent = callback;
    }

    @Override
    public final void onResult(int i, String s, Object... eventParams) {
        parent.activity.dismissDialog();
        if (i == 0) {
            UiUtils.showToast("提交成功");
            parent.activity.avatarView.setImageURI("file://" + parent.filePath);
            ManagerRegistry.findManager(UserService.class).getAuthInfo().setImgURL(parent.filePath);
            ImageLoadHelper.refresh(parent.activity);
        } else {
            UiUtils.showToast(s);
        }
    }
}
