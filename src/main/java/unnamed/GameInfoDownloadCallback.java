/*
 * Result callback for GameInfoDownloadClickListener. On code 0 it shows the download-started toast
 * on the listener's activity, which it reaches through the parent field; other codes do nothing.
 */
package unnamed;

import com.fenrelor.syb.R;

final class GameInfoDownloadCallback extends RequestCallback2 {
    final GameInfoDownloadClickListener parent;

    GameInfoDownloadCallback(GameInfoDownloadClickListener listener, Object owner) {
        super(owner);
        this.parent = listener;
    }

    @Override
    public final void onResult(int code, String message, Object... results) {
        if (code == 0) {
            UiUtils.showToastRes(this.parent.activity, R.string.download_start_tips);
        }
    }
}
