package unnamed;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * Type token for the first ChannelInfo parse in ChannelManager.init.
 */
final class ChannelInfoInitType extends JsonTypeToken<ChannelInfo> {
}
