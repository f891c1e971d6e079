/*
 * Holds the single instance of a login guard that, unlike CheckLoginAspect, does not keep the call
 * to run after login.
 */
package unnamed;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;

import org.aspectj.lang.NoAspectBoundException;

public final class ProceedIfLoginedAspect {
  public static final ProceedIfLoginedAspect instance;
  private static Throwable initError;

  static {
    ProceedIfLoginedAspect temp;
    try {
      temp = new ProceedIfLoginedAspect();
    } catch (Throwable e) {
      temp = null;
      initError = e;
    }
    instance = temp;
  }

  public static ProceedIfLoginedAspect getInstance() {
    // When creation failed, this throws with the stored cause instead of returning null.
    if (instance == null) {
      throw new NoAspectBoundException("com.fenrelor.syb.aop.aspect.ProceedIfLoginedAspect", initError);
    }
    return instance;
  }

  public final void proceedIfLogined(AspectInvocation invocation) {
    // Only a logged-in user gets through. A guest is sent to login and the call is dropped.
    if (ManagerRegistry.findManager(UserService.class).isGuest()) {
      NavigationUtil.getInstance().toLogin(App.getAppContext().getCurActivity(), true);
    } else {
      invocation.proceed();
    }
  }
}
