package unnamed;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * Type token used by both init and refresh for currentChannelInfo.
 */
final class ChannelInfoLoadType extends JsonTypeToken<ChannelInfo> {
}
