package unnamed;

/**
 * The order a game hands over for payment: the game's own order id and fee, what is bought, and
 * where the game wants the result posted.
 */
public final class OrderParams {
    public String cpOrderId;
    public String appKey;
    public String serverId;
    public String childUserId;
    public String cpFee;
    public String subject;
    public String body;
    public String exInfo;
    public String cpCallbackUrl;
}
