package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * closure of NavigationUtil.toH5Game: args are the navigator, its six arguments and the join point.
 */
public final class AroundH5Game4 extends AspectCall {

    public AroundH5Game4(Object[] args) {
        super(args);
    }

    @Override
    public final Object proceed() {
        NavigationUtil.toH5Game_aroundBody4((NavigationUtil) args[0], (Context) args[1], Conversions.intValue(args[2]),
                (String) args[3], (String) args[4], (String) args[5], (String) args[6], (JoinPoint) args[7]);
        return null;
    }
}
