package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * closure of NavigationUtil.toGiftPkgDetail(Context, Integer, String, boolean, int):
 * args are the navigator, its five arguments and the join point.
 */
public final class AroundGiftPkgDetail2 extends AspectCall {

    public AroundGiftPkgDetail2(Object[] args) {
        super(args);
    }

    @Override
    public final Object proceed() {
        NavigationUtil.toGiftPkgDetail_aroundBody2((NavigationUtil) args[0], (Context) args[1], (Integer) args[2],
                (String) args[3], Conversions.booleanValue(args[4]), Conversions.intValue(args[5]), (JoinPoint) args[6]);
        return null;
    }
}
