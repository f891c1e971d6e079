/*
 * Callbacks for a game download's lifecycle: start, progress by key with a state and size, install
 * with package info, and error.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.fenrelor.syb.model.GameDownloadInfo;

public interface GameDownloadObserver {
    void onError(int code, String message, String extra);

    void onInstall(GameDownloadInfo info, PackageInfo packageInfo);

    void onProgress(String key, float progress, int state, long size);

    void onStart(GameDownloadInfo gameDownloadInfo);
}
