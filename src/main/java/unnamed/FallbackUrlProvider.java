package unnamed;

/**
 * an interface for resolve fall back url cases
 */
public interface FallbackUrlProvider {

    /**
     * get fall back url if the condition satisfies,
     * otherwise return null or empty string.
     *
     * @param errorCode current error code
     * @return fall back url string
     */
    String getFallbackUrl(int errorCode);
}
