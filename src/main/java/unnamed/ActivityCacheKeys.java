/*
 * Holds a back-reference to ActivityManager2 so cache-key lookups can reach its getCacheFileName;
 * the byte constructor only delegates.
 */
package unnamed;

final class ActivityCacheKeys
    {
        final ActivityManager2 manager;
        private ActivityCacheKeys(ActivityManager2 activityManager) {
            this.manager = activityManager;
        }

        ActivityCacheKeys(ActivityManager2 activityManager, byte ignored) {
            this(activityManager);
        }
    }
