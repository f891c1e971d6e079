/*
 * Click handler on the guest row of the user info list; it opens the login screen with the
 * adapter's context, passing true to toLogin.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

final class LoginClickListener implements View.OnClickListener {
    final UserInfoAdapter adapter;

    LoginClickListener(UserInfoAdapter adapter2) {
        this.adapter = adapter2;
    }

    @Override
    public final void onClick(View view) {
        NavigationUtil.getInstance().toLogin(this.adapter.context, true);
    }
}
