package unnamed;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * Type token for reading the last cached ChannelInfo back.
 */
final class LastChannelInfoType extends JsonTypeToken<ChannelInfo> {
}
