/*
 * Subclassing TypeToken keeps List<FocusMsgInfo> after erasure, so FocusGameReadMsgCallback's Gson
 * call can deserialize a list of FocusMsgInfo elements.
 */
package unnamed;

import com.fenrelor.syb.model.FocusMsgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class FocusMsgListTypeToken extends TypeToken<List<FocusMsgInfo>> {
    final FocusGameReadMsgCallback owner;

    FocusMsgListTypeToken(FocusGameReadMsgCallback callback) {
        this.owner = callback;
    }
}
