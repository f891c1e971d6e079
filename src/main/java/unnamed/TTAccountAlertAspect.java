/*
 * Holds the single instance that the account alert's click and dismiss listeners keep as outer.
 * The instance carries only a tag.
 */
package unnamed;

import org.aspectj.lang.NoAspectBoundException;

public final class TTAccountAlertAspect {
  public static final TTAccountAlertAspect instance;
  private static Throwable initError;
  public String tag;

  static {
    TTAccountAlertAspect temp;
    try {
      temp = new TTAccountAlertAspect();
    } catch (Throwable e) {
      temp = null;
      initError = e;
    }

    instance = temp;
  }

  public TTAccountAlertAspect() {
    tag = "TTAccountAlertAspect";
  }

  public static TTAccountAlertAspect getInstance() {
    // A failed construction at class load leaves instance null, so this throws with the saved
    // cause.
    if (instance == null) {
      throw new NoAspectBoundException("com.fenrelor.syb.aop.aspect.TTAccountAlertAspect", initError);
    }

    return instance;
  }
}
