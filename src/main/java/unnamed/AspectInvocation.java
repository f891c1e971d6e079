package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * an intercepted call held by an aspect: proceed() runs the original method body
 */
public final class AspectInvocation {

    private final ProceedingJoinPoint joinPoint;

    AspectInvocation(ProceedingJoinPoint joinPoint) {
        this.joinPoint = joinPoint;
    }

    public final Object proceed() {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
