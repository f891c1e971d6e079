package unnamed;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * Type token for the ChannelInfo parse in ChannelManager.refreshChannelCache.
 */
final class ChannelInfoRefreshType extends JsonTypeToken<ChannelInfo> {
}
