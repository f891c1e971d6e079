package unnamed;

import org.aspectj.lang.NoAspectBoundException;

/**
 * Aspect that lets a woven call through only for a logged-in user; the check itself is woven into
 * the caller. Singleton built in the static initializer like the other aspects.
 */
public final class GuestCheckAspect {
    public static final GuestCheckAspect instance;
    private static Throwable initError;

    static {
        GuestCheckAspect temp;
        try {
            temp = new GuestCheckAspect();
        } catch (Throwable e) {
            temp = null;
            initError = e;
        }
        instance = temp;
    }

    public static GuestCheckAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.fenrelor.syb.aop.aspect.GuestCheckAspect", initError);
        }
        return instance;
    }
}
