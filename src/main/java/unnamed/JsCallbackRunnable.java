/*
 * Calls the named page function with the response's string form as one quoted script string. For
 * example, name cb and text ok give javascript:cb("ok");.
 */
package unnamed;

import org.json.JSONObject;

final class JsCallbackRunnable implements Runnable {

    final BaseJsModule module;
    final String name;
    final JsResult response;

    JsCallbackRunnable(BaseJsModule module, String name, JsResult response) {
        this.module = module;
        this.name = name;
        this.response = response;
    }

    @Override
    public void run() {
        module.evaluate(String.format("javascript:%s(%s);", name,
                JSONObject.quote(String.valueOf(response))));
    }
}
