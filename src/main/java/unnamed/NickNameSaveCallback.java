/*
 * After the nickname update succeeds, calls updateUserInfo on the user service with a null
 * callback, so the outcome is not observed.
 */
package unnamed;

final class NickNameSaveCallback extends RequestCallback2 {
    final NickNameSaveClickListener parent;

    NickNameSaveCallback(final NickNameSaveClickListener parent, Object attachObject) {
        super(attachObject);
        this.parent = parent;
    }

    @Override
    public final void onResult(int i, String s, Object... eventParams) {
        if (i == 0) {
            ManagerRegistry.findManager(UserService.class).updateUserInfo(null);
        }
    }
}
