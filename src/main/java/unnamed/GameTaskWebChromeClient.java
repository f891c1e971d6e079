/*
 * Chrome client for the task description web view. Progress updates are received and ignored, so
 * no loading indicator is driven.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GameTaskWebChromeClient extends WebChromeClient {
    final GameTaskAdapter adapter;

    GameTaskWebChromeClient(GameTaskAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onProgressChanged(WebView view, int progress) {

    }
}
