/*
 * Gson TypeToken for ChannelInfo, used by ChannelManager.init for the fallback parse.
 */
package unnamed;

import com.fenrelor.syb.model.ChannelInfo;
import com.google.gson.reflect.TypeToken;

final class ChannelInfoInitType extends TypeToken<ChannelInfo> {
}
