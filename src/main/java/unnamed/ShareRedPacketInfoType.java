/*
 * A Gson TypeToken subclass whose getType() yields ShareRedPacketInfo, used to deserialize share
 * payloads.
 */
package unnamed;

import com.fenrelor.syb.model.ShareRedPacketInfo;
import com.google.gson.reflect.TypeToken;

final class ShareRedPacketInfoType extends TypeToken<ShareRedPacketInfo> {

    final ShareRedPacketCallback outer;

    ShareRedPacketInfoType(ShareRedPacketCallback outer) {
        this.outer = outer;
    }
}
