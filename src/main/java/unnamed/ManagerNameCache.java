/*
 * Caches class simple names, which ManagerHost uses as child-manager keys. A null class gives a
 * null name.
 */
package unnamed;

import java.util.HashMap;

/**
 * Helps to get {@link Class#getSimpleName()} with {@link Class}.
 */
public final class ManagerNameCache {
    private static final HashMap<Class<? extends BaseService>, String>
            nameCache = new HashMap<>();

    static String getManagerName(Class<? extends BaseService> managerClass) {
        if (managerClass == null) {
            return null;
        }
        String ret = nameCache.get(managerClass);
        // An empty cached value counts as missing, so a class whose simple name is empty, such as
        // an anonymous class, is looked up again on every call.
        if (StringUtil.isEmpty(ret)) {
            ret = managerClass.getSimpleName();
            nameCache.put(managerClass, ret);
        }
        return ret;
    }
}
