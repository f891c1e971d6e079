package unnamed;

import android.os.Build;

/**
 * runs a "javascript:..." script in the page of a web section
 */
public final class WebJsExecutor {

    public static void execute(WebSection webSection, String script) {
        if (webSection == null) {
            Logger.w("WebJsExecutor", "no web section, drop script %s", script);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSection.evaluateJavascript(script);
        } else {
            webSection.loadUrl(script);
        }
    }
}
