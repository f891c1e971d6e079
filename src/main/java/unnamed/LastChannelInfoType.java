/*
 * Gson TypeToken for ChannelInfo, used to parse the cached last channel info.
 */
package unnamed;

import com.fenrelor.syb.model.ChannelInfo;
import com.google.gson.reflect.TypeToken;

final class LastChannelInfoType extends TypeToken<ChannelInfo> {
}
