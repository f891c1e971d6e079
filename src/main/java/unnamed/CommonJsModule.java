/*
 * Registers eight named page-callable handlers under the module name CommonModule. It also hooks a
 * CommonEventHandler into EventCenter with the activity as source, which BaseJsModule.destroy
 * later removes. Each handler keeps a reference back to this module to reach the activity and
 * config.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.util.base.EventCenter;

/**
 * module for
 * invoke js method and register native interface
 *
 */
public final class CommonJsModule extends BaseJsModule {

    public CommonJsModule(FragmentActivity activity, WebSection webSection, WebConfig config) {
        super(activity, webSection);
        // The handler fields below are initialized after super() returns and before this body
        // runs, so every put stores a non-null handler.
        this.config = config;

        this.methods.put("h5g_login", loginMethod);
        this.methods.put("h5g_logout", logoutMethod);
        this.methods.put("h5g_pay", payOrderMethod);
        this.methods.put("mg_pay", mgPayMethod);
        this.methods.put("mg_exchange_coin", exchangeCoinMethod);
        this.methods.put("toast", toastMethod);
        this.methods.put("share", shareMethod);
        this.methods.put("setFullScreen", setFullScreenMethod);
        EventCenter.addHandlerWithSource(activity, new CommonEventHandler(this));
    }

    @Override
    public final String getName() {
        return "CommonModule";
    }

    /**
     * answer the page with a result carrying data
     */
    static void sendJsResult(int code, String msg, Object data, JsResponder responder) {
        // Builds the result from code and message and attaches data. The responder must be
        // non-null because it is called directly.
        JsResult result = JsResult.of(code, msg);
        result.data = data;
        responder.respond(result);
    }

    int retryCount = 0;
    boolean ready = false;
    JsResponder callback;
    WebConfig config;

    private JsMethod mgPayMethod = new MgPayHandler(this);
    private JsMethod exchangeCoinMethod = new ExchangeCoinHandler(this);
    private JsMethod loginMethod = new LoginHandler(this);
    private JsMethod logoutMethod = new LogoutHandler(this);
    private JsMethod payOrderMethod = new PayOrderHandler(this);
    private JsMethod toastMethod = new ToastHandler(this);
    private JsMethod shareMethod = new ShareRedPacketCallback(this);
    private JsMethod setFullScreenMethod = new FullScreenCallback(this);

}
