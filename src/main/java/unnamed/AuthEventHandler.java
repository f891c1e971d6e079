/*
 * Reacts to auth events for one activity: a kickout shows a short toast asking the user to log in
 * again and navigates home, while login state changes are ignored.
 */
package unnamed;

import android.widget.Toast;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.NavigationUtil;

public final class AuthEventHandler implements IAuthEvent {
    final BaseActivity activity;

    public AuthEventHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserKickout() {
        Toast.makeText(activity, "您已掉线，请重新登录", Toast.LENGTH_SHORT).show();
        NavigationUtil.getInstance().toHome(this.activity);
    }

    @Override
    public final void onUserLoginStateChange(boolean loggedIn, boolean fromUser) {
    }
}
