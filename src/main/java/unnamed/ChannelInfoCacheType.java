/*
 * Gson TypeToken that captures ChannelInfo so its full type survives erasure during
 * deserialization.
 */
package unnamed;

import com.fenrelor.syb.model.ChannelInfo;
import com.google.gson.reflect.TypeToken;

final class ChannelInfoCacheType extends TypeToken<ChannelInfo> {
}
