/*
 * Handles mg_pay by locking the order and refreshing user info, both answering through the page's
 * callback.
 */
package unnamed;

final class MgPayHandler implements JsMethod {

    final CommonJsModule module;

    MgPayHandler(CommonJsModule module) {
        this.module = module;

    }

    @Override
    public final String invoke(JsRequest param, JsResponder callback) {

        // The activity is null after destroy, so the request is answered with -1008 and a toast.
        if (module.activity == null) {
            callback.respond(JsResult.of(-1008, null));

            UiUtils.showToast("用户取消");
        } else {
            // Two requests start together and share one callback. LockOrderCallback answers the
            // page with the lock result, and PayCenterCallback opens the pay dialog or answers
            // with the error.
            RequestCallback2 payCenterCallback = new PayCenterCallback(this, this, param, callback);
            RequestCallback2 lockOrderCallback = new LockOrderCallback(this, this, callback);
            ManagerRegistry.findManager(H5GameService.class).lockOrder(lockOrderCallback, param.orderNo);
            ManagerRegistry.findManager(UserService.class).updateUserInfo(payCenterCallback);
        }
        return null;
    }
}
