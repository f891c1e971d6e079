/*
 * Holds the state for filtering repeated clicks: an interval of 400 and a lastClickTime that
 * starts at 0. Both are exposed through static getters, and lastClickTime also through a static
 * setter; each of these takes the instance as an argument.
 */
package unnamed;

import org.aspectj.lang.NoAspectBoundException;

public final class SingleClickAspect {
  public static final SingleClickAspect instance;
  private static Throwable initError;

  private int clickInterval;
  private long lastClickTime;

  public static int getClickInterval(SingleClickAspect aspect) {
    return aspect.clickInterval;
  }

  static {
    SingleClickAspect temp;
    try {
      temp = new SingleClickAspect();
    } catch (Throwable e) {
      temp = null;
      initError = e;
    }
    instance = temp;
  }

  public SingleClickAspect() {
    clickInterval = 400;
    lastClickTime = 0L;
  }

  public static void setLastClickTime(SingleClickAspect aspect, long clickTime) {
    aspect.lastClickTime = clickTime;
  }

  public static long getLastClickTime(SingleClickAspect aspect) {
    return aspect.lastClickTime;
  }

  public static SingleClickAspect getInstance() {
    if (instance == null) {
      throw new NoAspectBoundException("com.fenrelor.syb.aop.aspect.SingleClickAspect", initError);
    }
    return instance;
  }
}
