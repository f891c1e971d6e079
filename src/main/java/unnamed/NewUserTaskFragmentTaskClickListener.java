/*
 * Turns a tap on a new-user score task into navigation. Guests always go to login whatever the
 * task, and signed-in users go to a screen chosen by the task id.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.NewUserTaskFragment;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class NewUserTaskFragmentTaskClickListener implements ScoreTaskActionListener {
    final NewUserTaskFragment fragment;

    public NewUserTaskFragmentTaskClickListener(NewUserTaskFragment newUserTaskFragment) {
        this.fragment = newUserTaskFragment;
    }

    @Override
    public final void onScoreTaskAction(ScoreTaskInfo scoreTaskInfo) {
        String nickName;
        // Set before any branch, so the fragment reloads on return even for a guest or a null
        // task.
        this.fragment.reloadOnResume = true;
        if (ManagerRegistry.findManager(UserService.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(this.fragment.getActivity(), true);
        } else if (scoreTaskInfo != null) {
            // Only ids 4 to 8 lead anywhere; any other id, and a null task for a signed-in user,
            // does nothing beyond setting the reload flag.
            switch (scoreTaskInfo.getTaskId()) {
                case 4:
                    NavigationUtil.getInstance().toLogin(this.fragment.getActivity(), true);
                    return;
                case 5: {
                    UserService userService = ManagerRegistry.findManager(UserService.class);
                    // Without auth info the placeholder text is used. The placeholder, whether set
                    // here or stored as the real nickname, reaches the nickname screen as an empty
                    // string.
                    if (userService.getAuthInfo() != null) {
                        nickName = userService.getAuthInfo().getNickName();
                    } else {
                        nickName = "未设置";
                    }
                    NavigationUtil.getInstance().toNickNameActivity(this.fragment.getActivity(), nickName.equals("未设置") ? "" : nickName, 0);
                    return;
                }
                case 6:
                    NavigationUtil.getInstance().toBindUserPhone(this.fragment.getContext());
                    return;
                case 7:
                    NavigationUtil.getInstance().toUserDetailInfo(this.fragment.getContext());
                    return;
                case 8:
                    NavigationUtil.getInstance().toHome(this.fragment.getContext(), 0);
                    return;
                default:
                    return;
            }
        }
    }
}
