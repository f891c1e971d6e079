package unnamed;

/**
 * Receives the three prize-delivery fields once they have passed validation.
 */
public interface PrizeInfoCallback {
    void onSubmit(String name, String phone, String account);
}
