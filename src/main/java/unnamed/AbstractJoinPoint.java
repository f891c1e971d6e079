package unnamed;

/**
 * around closure whose body method is invoke()
 */
public abstract class AbstractJoinPoint extends AspectCall {

    public AbstractJoinPoint(Object[] args) {
        super(args);
    }

    public abstract Object invoke();

    @Override
    public final Object proceed() {
        return invoke();
    }
}
