package unnamed;

/**
 * The rest of a chain of popups shown one after another (announcements, upgrade, coupons...).
 */
public interface AnnouncementCallback {
    /**
     * The current popup is done: shows the next one.
     */
    void next();

    /**
     * Passes over the next popup without showing it.
     */
    void skip();
}
