package unnamed;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * Captures ChannelInfo as a generic type for JSON parsing in loadChannel.
 */
final class ChannelInfoCacheType extends GenericTypeHolder<ChannelInfo> {
}
