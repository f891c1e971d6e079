package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * closure of NavigationUtil.toH5Pkg: args are the navigator, its three arguments and the join point.
 */
public final class AroundH5Pkg6 extends AspectCall {

    public AroundH5Pkg6(Object[] args) {
        super(args);
    }

    @Override
    public final Object proceed() {
        NavigationUtil.toH5Pkg_aroundBody6((NavigationUtil) args[0], (Context) args[1], Conversions.intValue(args[2]),
                Conversions.intValue(args[3]), (JoinPoint) args[4]);
        return null;
    }
}
