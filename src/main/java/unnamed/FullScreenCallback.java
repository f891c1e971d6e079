/*
 * A JS method that, when the owning module's activity is a BaseWebViewActivity, applies the
 * request's fullScreen flag to its WebView and replies with result code 0. For any other activity
 * it sends no reply. It returns null either way.
 */
package unnamed;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

final class FullScreenCallback implements JsMethod {

    final CommonJsModule owner;

    FullScreenCallback(CommonJsModule owner) {
        this.owner = owner;
    }

    @Override
    public final String invoke(JsRequest request, JsResponder responder) {
        if (owner.activity instanceof BaseWebViewActivity) {
            ((BaseWebViewActivity) owner.activity).setWebViewFullScreen(request.fullScreen);
            CommonJsModule.sendJsResult(0, "", new String[]{""}, responder);
        }
        return null;
    }
}
