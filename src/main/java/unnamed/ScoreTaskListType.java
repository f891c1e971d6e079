package unnamed;

import com.fenrelor.syb.model.ScoreTaskInfo;

import java.util.List;

final class ScoreTaskListType
        extends bao<List<ScoreTaskInfo>> {

    final UserAuthManager accountManager;


    ScoreTaskListType(UserAuthManager paramAccountManager) {
        this.accountManager = paramAccountManager;
    }
}
