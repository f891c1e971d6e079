/*
 * Gson type token carrying the HotFixUpgradeInfo type, used to deserialize the patch-check reply.
 */
package unnamed;

import com.fenrelor.syb.model.HotFixUpgradeInfo;
import com.google.gson.reflect.TypeToken;

final class HotFixUpgradeInfoType extends TypeToken<HotFixUpgradeInfo> {
    HotFixUpgradeInfoType(PatchUpgradeCallback callback) {
        outer = callback;
    }

    final PatchUpgradeCallback outer;
}
