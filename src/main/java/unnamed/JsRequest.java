package unnamed;

/**
 * parameters of a js invocation, parsed from the json the page sends
 */
public final class JsRequest {

    /* login / full screen / toast */
    public int orientation;
    public boolean fullScreen;
    public String message;
    /** raw json payload (share info, bundle id of the pay order) */
    public String payload;

    /* h5g_pay: the order of the game (cp) */
    public String cpOrderId;
    public String appKey;
    public String serverId;
    public String childUserId;
    public String cpFee;
    public String subject;
    public String body;
    public String exInfo;
    public String cpCallbackUrl;

    /* mg_pay: the mini game order */
    public String orderNo;
    public String price;
    public String inventoryName;
    public int gameId;
    public int payType;
    public String childrenId;

    @Override
    public String toString() {
        return GsonFactory.getGson().toJson(this);
    }
}
