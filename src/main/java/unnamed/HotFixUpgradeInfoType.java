package unnamed;

import com.fenrelor.syb.model.HotFixUpgradeInfo;

final class HotFixUpgradeInfoType extends bao<HotFixUpgradeInfo> {
    HotFixUpgradeInfoType(PatchUpgradeCallback callback) {
        outer = callback;
    }

    final PatchUpgradeCallback outer;
}
