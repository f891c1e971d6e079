package unnamed;

import android.webkit.DownloadListener;

/**
 * A single listener type that both the platform WebView and the smtt SDK view accept for
 * downloads.
 */
public interface WebDownloadListener extends DownloadListener, com.tencent.smtt.sdk.DownloadListener {
}
