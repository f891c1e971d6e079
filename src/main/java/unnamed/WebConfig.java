package unnamed;

import android.content.Intent;

/**
 * configuration of one web page: its url, the web view kind and the h5 game it hosts
 */
public final class WebConfig {

    /** web view kind chosen in the h5 access test: 1 system web view, 2 x5 ("config_web_type") */
    public static int webType = ConfigPrefs.isWebTypeEnabled() ? 2 : 1;

    public String url;
    /** 1 system web view, 2 x5 */
    public int type;
    /** id of the h5 game the page hosts */
    public int gameId;
    /** bundle id of the h5 game the page hosts */
    public String appKey;
    public boolean showToolbar = true;
    public boolean allowGoBack = true;
    /** 1 for a page shown over other content (announcement dialog) */
    public int transConfig;

    public WebConfig(String url) {
        this.url = url;
        this.type = webType;
    }

    /**
     * reads the extras of a web page intent: url, webType, gameId, bundleId
     */
    public WebConfig(Intent intent) {
        this(intent.getStringExtra("url"));
        this.type = intent.getIntExtra("webType", webType);
        this.gameId = intent.getIntExtra("gameId", 0);
        this.appKey = intent.getStringExtra("bundleId");
    }
}
