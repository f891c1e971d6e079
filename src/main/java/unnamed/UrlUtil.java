package unnamed;

/**
 * Makes a URL the web view and the image loader can open: a protocol-relative "//host/x" gets
 * "http:", a URL without a scheme gets "http://".
 */
public final class UrlUtil {
    private UrlUtil() {
    }

    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (trimmed.isEmpty()) {
            return trimmed;
        }
        if (trimmed.startsWith("//")) {
            return "http:" + trimmed;
        }
        if (!trimmed.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return "http://" + trimmed;
        }
        return trimmed;
    }

    public static String normalizeUrl(String url) {
        return normalize(url);
    }
}
