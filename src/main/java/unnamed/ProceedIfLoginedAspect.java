package unnamed;

/**
 * Singleton built in the static initializer. A constructor failure is stored and rethrown,
 * wrapped, by getInstance().
 */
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
    if (instance == null) {
      throw new AspectInitException("com.fenrelor.syb.aop.aspect.ProceedIfLoginedAspect", initError);
    }
    return instance;
  }
}
