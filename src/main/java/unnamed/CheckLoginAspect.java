/*
 * Guards a call behind login. A guest is sent to the login screen and the call is parked until a
 * login event arrives, while a logged-in user runs it at once.
 */
package unnamed;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import org.aspectj.lang.NoAspectBoundException;

public final class CheckLoginAspect {
  public static final CheckLoginAspect instance;
  private static Throwable initError;

  static {
    CheckLoginAspect temp;
    try {
      temp = new CheckLoginAspect();
    } catch (Throwable e) {
      temp = null;
      initError = e;
    }
    instance = temp;
  }

  public static CheckLoginAspect getInstance() {
    if (instance == null) {
        throw new NoAspectBoundException("com.fenrelor.syb.aop.aspect.CheckLoginAspect", initError);
    }
    return instance;
  }

  public final void requireLogin(AspectInvocation pjp) {
    if (ManagerRegistry.findManager(UserService.class).isGuest()) {
      NavigationUtil.getInstance().toLogin(App.getAppContext().getCurActivity(), true);
      LoginStateListener callback = new LoginStateListener(this, pjp);
      // The listener is registered with pjp as its source, so LoginStateListener can later remove
      // it by that same key.
      EventCenter.addHandlerWithSource(pjp, callback);
    } else {
      pjp.proceed();
    }
  }
}
