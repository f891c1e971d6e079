/*
 * Routes a tap on a daily score task: guests are sent to login, and otherwise task ids 1, 2 and 3
 * open the home page, the invite-friend page and the game history page.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.DailyTaskFragment;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class DailyTaskItemClickListener implements ScoreTaskActionListener {
    final DailyTaskFragment fragment;
    
    public DailyTaskItemClickListener(final DailyTaskFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onScoreTaskAction(ScoreTaskInfo scoreTaskInfo) {
        // Set before any early return, so the flag is raised on every tap, including guest taps
        // and null tasks.
        fragment.pendingRefresh = true;
        if (ManagerRegistry.findManager(UserService.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(fragment.getActivity(), true);
            return;
        }
        if (scoreTaskInfo == null) {
            return;
        }
        final int id = scoreTaskInfo.getTaskId();
        // Any other task id leaves the screen unchanged.
        switch (id) {
        case 1:
            NavigationUtil.getInstance().toHome(fragment.getContext(), 0);
            break;
        case 2:
            NavigationUtil.getInstance().toInviteFriend(fragment.getContext());
            break;
        case 3:
            NavigationUtil.getInstance().toGameHistory(fragment.getContext());
            break;
        }
    }
}
