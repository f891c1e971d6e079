/*
 * Routes a call from page script to the JsMethod registered under its name, and the handler
 * answers later through a NamedJsCallback that runs a named page function. Subclasses fill methods
 * in their constructors. destroy empties methods, drops the event handlers tied to the activity
 * and nulls webSection, so responses that arrive afterward are only logged.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * base js module, dispatches js invocations to the registered methods
 * and answers through named js callbacks
 */

public abstract class BaseJsModule implements JsModule {

    protected String tag = this.getClass().getSimpleName();
    protected Map<String, JsMethod> methods;
    protected WebSection webSection = null;
    protected FragmentActivity activity = null;


    public BaseJsModule(FragmentActivity  activity, WebSection webSection) {
        this.methods = new HashMap<>();
        this.activity = activity;
        this.webSection = webSection;
    }

    @Override
    public final String invoke(String method, JsRequest param, String callbackName) {

        // A known method returns null at once. Its answer reaches the page only through the
        // callback, which is null when callbackName is empty.
        JsMethod m = this.methods.get(method);
        String result;
        if (m != null) {
            m.invoke(param, createCallback(callbackName));
            Object[] logArgs = {method, param, null, callbackName};
            Logger.i("BaseJsModule", "invoke method=%s, param=%s, result=%s, callback=%s", logArgs);
            result = null;
        } else {
            Object[] logArgs = {method};
            Logger.i("BaseJsModule", "no js method %s", logArgs);
            // An unknown method is answered twice: with code -1 through the callback if one was
            // named, and with the same result as JSON in the return value.
            JsResponder callback = createCallback(callbackName);
            if (callback != null) {
                callback.respond(JsResult.of(-1, ""));
            }
            UiUtils.showToast(ResourceUtil.getString(R.string.this_version_is_not_support));
            result = GsonFactory.getGson().toJson(JsResult.of(-1, ""));
        }

        return result;
    }

    @Override
    public final void destroy() {
        this.methods.clear();
        // Must run before activity is cleared, because the activity is the key the handlers were
        // registered under.
        EventCenter.removeSource(this.activity);
        this.webSection = null;
        this.activity = null;
    }

    protected final void evaluate(String script) {
        WebJsExecutor.execute(webSection, script);
    }

    private JsResponder createCallback(String callbackName) {
        return TextUtils.isEmpty(callbackName) ? null : new NamedJsCallback(this, callbackName);
    }
}
