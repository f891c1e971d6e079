package unnamed;

import com.fenrelor.syb.model.ShareRedPacketInfo;

final class ShareRedPacketInfoType extends TypeToken<ShareRedPacketInfo> {

    final ShareRedPacketCallback outer;

    ShareRedPacketInfoType(ShareRedPacketCallback outer) {
        this.outer = outer;
    }
}
