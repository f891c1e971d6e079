package unnamed;

import com.fenrelor.syb.model.UpgradeInfo;

final class CheckUpgradeTypeToken extends TypeToken<UpgradeInfo> {
        CheckUpgradeTypeToken(CheckUpgradeCallback callback) {
            super();
        }
    }
