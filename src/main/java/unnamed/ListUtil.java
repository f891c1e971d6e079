/*
 * Treats a null collection the same as an empty one, so callers need no separate null check.
 */
package unnamed;

import java.util.Collection;

/**
 * Collection checks.
 */
public final class ListUtil {
    private ListUtil() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
