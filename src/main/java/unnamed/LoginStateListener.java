/*
 * Listens for auth events so it can resume a call that CheckLoginAspect held back.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.base.EventCenter;

final class LoginStateListener implements IAuthEvent {
  final CheckLoginAspect outer;
  final AspectInvocation callback;
  private boolean handled;

  LoginStateListener(CheckLoginAspect outer, AspectInvocation callback) {
    this.outer = outer;
    this.callback = callback;
    this.handled = false;
  }

  @Override
  public void onUserLoginStateChange(boolean isGuest, boolean isLogout) {
    // Runs the call at most once. If proceed throws, handled stays false and the listener stays
    // registered, so a later event with isGuest true tries again.
    if (isGuest && !this.handled) {
      try {
        this.callback.proceed();
        this.handled = true;
        EventCenter.removeSource(this.callback);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    if (isLogout) {
      EventCenter.removeSource(this.callback);
    }
  }

  @Override
  public void onUserKickout() {
  }
}
