/*
 * Handles h5g_logout by finishing the host activity when it is still set. The page callback is not
 * answered.
 */
package unnamed;

final class LogoutHandler implements JsMethod {

    final CommonJsModule module;

    LogoutHandler(CommonJsModule module) {
        this.module = module;
    }

    @Override
    public final String invoke(JsRequest param, JsResponder callback) {

        if (this.module.activity != null) {
            Logger.i("H5gManager", "js invoke h5_logut success");
            this.module.activity.finish();
        }

        return null;
    }
}
