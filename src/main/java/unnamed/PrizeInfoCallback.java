package unnamed;

/**
 * Receives name, phone and account in that order, only after they pass validation.
 */
public interface PrizeInfoCallback {
    void onSubmit(String str, String str2, String str3);
}
