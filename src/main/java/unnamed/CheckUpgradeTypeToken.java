/*
 * Gson type token giving the UpgradeInfo type; its constructor argument is not stored.
 */
package unnamed;

import com.fenrelor.syb.model.UpgradeInfo;
import com.google.gson.reflect.TypeToken;

final class CheckUpgradeTypeToken extends TypeToken<UpgradeInfo> {
        CheckUpgradeTypeToken(CheckUpgradeCallback callback) {
            super();
        }
    }
