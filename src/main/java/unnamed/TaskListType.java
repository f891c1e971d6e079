/*
 * Gson token for a List of ScoreTaskInfo, the same type as ScoreTaskListType, holding the manager
 * it was built with.
 */
package unnamed;

import com.fenrelor.syb.model.ScoreTaskInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class TaskListType
        extends TypeToken<List<ScoreTaskInfo>> {

    final UserAuthManager accountManager;


    TaskListType(UserAuthManager authManager) {
        this.accountManager = authManager;
    }
}
