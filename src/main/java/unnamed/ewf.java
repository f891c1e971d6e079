package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * around closure of a woven method under its obfuscated names: field a holds the arguments and the
 * join point, a() runs the original body, b() links the closure for the aspect.
 */
public abstract class ewf extends AroundClosure {

    protected final Object[] a;

    public ewf(Object[] state) {
        super(state);
        this.a = state;
    }

    public abstract Object a();

    @Override
    public final Object run(Object[] state) {
        return a();
    }

    public final AspectInvocation b() {
        return new AspectInvocation(linkClosureAndJoinPoint());
    }
}
