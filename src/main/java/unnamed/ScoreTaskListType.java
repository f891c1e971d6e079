package unnamed;

import com.fenrelor.syb.model.ScoreTaskInfo;

import java.util.List;

final class ScoreTaskListType
        extends bao<List<ScoreTaskInfo>> {

    final AccountManager accountManager;


    ScoreTaskListType(AccountManager paramAccountManager) {
        this.accountManager = paramAccountManager;
    }
}
