package unnamed;

import com.fenrelor.syb.model.ScoreTaskInfo;

import java.util.List;

final class TaskListType
        extends bao<List<ScoreTaskInfo>> {

    final AccountManager accountManager;


    TaskListType(AccountManager paramAccountManager) {
        this.accountManager = paramAccountManager;
    }
}
