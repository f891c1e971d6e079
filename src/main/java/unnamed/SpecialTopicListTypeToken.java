/*
 * Captures List<SpecialTopicInfo> as a full generic type for Gson; the callback argument is not
 * stored.
 */
package unnamed;

import com.fenrelor.syb.model.SpecialTopicInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class SpecialTopicListTypeToken extends TypeToken<List<SpecialTopicInfo>> {
            SpecialTopicListTypeToken(SpecialTopicListCallback callback) {
                super();
            }
        }
