/*
 * Gson TypeToken for ChannelInfo, used to parse currentChannelInfo from the APK block.
 */
package unnamed;

import com.fenrelor.syb.model.ChannelInfo;
import com.google.gson.reflect.TypeToken;

final class ChannelInfoLoadType extends TypeToken<ChannelInfo> {
}
