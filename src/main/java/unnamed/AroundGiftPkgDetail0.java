package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * closure of NavigationUtil.toGiftPkgDetail(Context, int, String, boolean):
 * args are the navigator, its four arguments and the join point.
 */
public final class AroundGiftPkgDetail0 extends AspectCall {

    public AroundGiftPkgDetail0(Object[] args) {
        super(args);
    }

    @Override
    public final Object proceed() {
        NavigationUtil.toGiftPkgDetail_aroundBody0((NavigationUtil) args[0], (Context) args[1], Conversions.intValue(args[2]),
                (String) args[3], Conversions.booleanValue(args[4]), (JoinPoint) args[5]);
        return null;
    }
}
