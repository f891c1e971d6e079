/*
 * Reacts to auth events for a BaseActivity. Login state changes are ignored. A kick-out shows a
 * short toast on the activity and sends it home through NavigationUtil.
 */
package unnamed;

import android.widget.Toast;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.NavigationUtil;

public final class AuthEventListener implements IAuthEvent {
    final BaseActivity activity;

    public AuthEventListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onUserLoginStateChange(boolean loggedIn, boolean changed) {
    }

    @Override
    public final void onUserKickout() {
        Toast.makeText(activity, "\u60a8\u5df2\u6389\u7ebf\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", Toast.LENGTH_SHORT).show();
        NavigationUtil.getInstance().toHome(activity);
    }
}
