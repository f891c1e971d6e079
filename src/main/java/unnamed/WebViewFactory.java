/*
 * Chooses the web section class from config.type: 1 gives GeneralWebSection, 2 gives
 * WebViewSection, and any other value is logged and falls back to GeneralWebSection. Each is built
 * with the same activity, parent view, toolbar and config.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * web section factory
 * a static factory for create web section type depends on config included
 *
 */
public final class WebViewFactory {

    public static WebSection create(FragmentActivity activity, View parentView,
                                    ToolbarActions titleBar, WebConfig config) {

        WebSection web;

        switch (config.type) {
            case 1:
                Logger.i("TZWebViewFactory", "use web type TZWebConfig.WEB_TYPE_GENERAL");
                web = new GeneralWebSection(activity, parentView, titleBar, config);
                break;
            case 2:
                Logger.i("TZWebViewFactory", "use web type TZWebConfig.WEB_TYPE_X5");
                web = new WebViewSection(activity, parentView, titleBar, config);
                break;
            default:
                Logger.d("TZWebViewFactory", "%d is not impossible", config.type);
                web = new GeneralWebSection(activity, parentView, titleBar, config);
                break;
        }

        return web;
    }

}
