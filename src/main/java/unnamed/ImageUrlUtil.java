package unnamed;

import android.text.TextUtils;

/**
 * urls of the server's images: a relative image path lies on the image cdn, and a size is asked
 * for with the cdn's image processing query (imageView2/mode/w/width/q/quality)
 */
public final class ImageUrlUtil {

    /** the cdn that relative image paths refer to */
    private static final String IMAGE_HOST = "https://cdn.prod.example/";

    /**
     * the full url of an image path; urls with a scheme (http, file, res...) are kept
     */
    public static String getFullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        return IMAGE_HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static String formatUrl(String url) {
        return getFullUrl(url);
    }

    public static String formatImageUrl(String url) {
        return getFullUrl(url);
    }

    public static String buildUrl(String url) {
        return getFullUrl(url);
    }

    public static String normalizeUrl(String url) {
        return getFullUrl(url);
    }

    /**
     * the image scaled by the cdn to the given width
     *
     * @param width   wanted width in pixels
     * @param quality jpeg quality 1-100
     * @param url     image url or path
     * @param mode    imageView2 mode (1 crop to the size, 2 fit in it)
     */
    public static String resizeUrl(int width, int quality, String url, int mode) {
        String fullUrl = getFullUrl(url);
        if (TextUtils.isEmpty(fullUrl) || fullUrl.contains("?") || !fullUrl.startsWith("http")) {
            return fullUrl;
        }
        return fullUrl + "?imageView2/" + mode + "/w/" + width + "/q/" + quality;
    }

    public static String formatUrl(int width, int quality, String url, int mode) {
        return resizeUrl(width, quality, url, mode);
    }

    public static String buildUrl(int width, int quality, String url, int mode) {
        return resizeUrl(width, quality, url, mode);
    }

    public static String getResizedUrl(int width, int quality, String url, int mode) {
        return resizeUrl(width, quality, url, mode);
    }
}
