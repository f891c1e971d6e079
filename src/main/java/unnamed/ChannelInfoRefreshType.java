/*
 * Gson TypeToken for ChannelInfo, used by refreshChannelCache for the fallback parse.
 */
package unnamed;

import com.fenrelor.syb.model.ChannelInfo;
import com.google.gson.reflect.TypeToken;

final class ChannelInfoRefreshType extends TypeToken<ChannelInfo> {
}
