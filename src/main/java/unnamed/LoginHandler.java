/*
 * Starts a login for the configured game, locking the screen orientation first, and hands the
 * page's callback to a LoginCallback.
 */
package unnamed;

import android.content.pm.ActivityInfo;

final class LoginHandler implements JsMethod {

    final CommonJsModule module;
    boolean loginInProgress = false;

    LoginHandler(CommonJsModule module) {
        this.module = module;
        this.loginInProgress = false;
    }


    @Override
    public final String invoke(final JsRequest param, final JsResponder callback) {
        // A call that arrives while a login is pending returns without answering its callback. The
        // flag is cleared only when LoginCallback runs.
        if (!loginInProgress) {
            loginInProgress = true;
            if (module.activity != null) {
                // Orientation 1 selects sensor landscape, and any other value, including 0,
                // selects sensor portrait.
                module.activity.setRequestedOrientation(param.orientation == 1 ?
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }

            ManagerRegistry.findManager(H5GameService.class)
                    .login(module.config.gameId, module.config.appKey, new LoginCallback(this, callback));
        }
        return null;
    }
}
