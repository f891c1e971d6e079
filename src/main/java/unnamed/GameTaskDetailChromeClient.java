/*
 * Holds the task detail activity and overrides page progress with an empty handler, so progress
 * updates from the WebView cause nothing here.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;

public final class GameTaskDetailChromeClient extends WebChromeClient {
    final GameTaskDetailActivity activity;

    public GameTaskDetailChromeClient(GameTaskDetailActivity gameTaskDetailActivity) {
        this.activity = gameTaskDetailActivity;
    }

    public final void onProgressChanged(WebView webView, int i) {
    }
}
