package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * around closure of a woven method: args are the method's arguments followed by its join point,
 * proceed() runs the original body.
 */
public abstract class AspectCall extends AroundClosure {

    protected final Object[] args;

    public AspectCall(Object[] args) {
        super(args);
        this.args = args;
    }

    public abstract Object proceed();

    @Override
    public final Object run(Object[] state) {
        return proceed();
    }

    /**
     * links this closure to the join point in the last argument, for the aspect to run
     */
    public final AspectInvocation linkInvocation() {
        return new AspectInvocation(linkClosureAndJoinPoint());
    }
}
