/*
 * Callback that receives a score task whose button needs an action other than claiming.
 */
package unnamed;

import com.fenrelor.syb.model.ScoreTaskInfo;

public interface ScoreTaskActionListener {
    void onScoreTaskAction(ScoreTaskInfo scoreTaskInfo);
}
