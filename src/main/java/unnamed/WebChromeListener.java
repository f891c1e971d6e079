package unnamed;

import android.net.Uri;

/**
 * for WebChromeClient
 */
public interface WebChromeListener {

    /**
     * callback when received new page title
     *
     * @param title the new title
     */
    void onReceivedTitle(String title);

    /**
     * callback when page loading progress changed
     *
     * @param progress current progress
     */
    void onProgressChanged(int progress);

    /**
     * callback when user want upload file
     *
     * @param callback result callback waitting for user choice
     * @return true if handled else false
     */
    boolean onShowFileChooser(ResultCallback<Uri[]> callback);

    /**
     * notify upload file process dismissed
     *
     * @param callback current pending callback
     */
    void onFileChooserDismissed(ResultCallback<Uri[]> callback);

}
