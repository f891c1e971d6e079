package unnamed;

import com.fenrelor.syb.model.ScoreTaskInfo;

import java.util.List;

final class TaskListType
        extends bao<List<ScoreTaskInfo>> {

    final UserAuthManager accountManager;


    TaskListType(UserAuthManager paramAccountManager) {
        this.accountManager = paramAccountManager;
    }
}
