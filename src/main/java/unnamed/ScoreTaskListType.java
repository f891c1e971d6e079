/*
 * Gson type token for a List of ScoreTaskInfo, letting the parser deserialize a JSON array into a
 * typed list.
 */
package unnamed;

import com.fenrelor.syb.model.ScoreTaskInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class ScoreTaskListType
        extends TypeToken<List<ScoreTaskInfo>> {

    final UserAuthManager accountManager;


    ScoreTaskListType(UserAuthManager authManager) {
        this.accountManager = authManager;
    }
}
