/*
 * Keeps the generic List<FocusMsgInfo> through a TypeToken subclass so InformMsgCallback's Gson
 * call yields typed message elements.
 */
package unnamed;

import com.fenrelor.syb.model.FocusMsgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class InformMsgListTypeToken extends TypeToken<List<FocusMsgInfo>> {
    final InformMsgCallback owner;

    InformMsgListTypeToken(InformMsgCallback callback) {
        this.owner = callback;
    }
}
