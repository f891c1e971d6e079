package unnamed;

import android.graphics.Bitmap;

/**
 * common interface listen web events/callbacks
 */
public interface WebEventListener {

    /**
     * notify page started loading
     *
     * @param url  page url
     * @param icon page icon
     */
    void onPageStarted(String url, Bitmap icon);

    /**
     * notify page finished loading
     *
     * @param url page url
     */
    void onPageFinished(String url);

    /**
     * notify app error occurred
     *
     * @param errorCode   current error code
     * @param description error description
     * @param failedUrl   faild url
     */
    void onError(int errorCode, String description, String failedUrl);

}
