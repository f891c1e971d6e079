/*
 * Runs CreditsManager.exchangePrizeBody with arguments taken from a fixed array order: manager,
 * activity, prize info, join point. It always returns null.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;
import org.aspectj.lang.JoinPoint;

public final class ExchangePrizeJoinPoint extends AspectCall {
    public ExchangePrizeJoinPoint(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object proceed() {
        CreditsManager.exchangePrizeBody((CreditsManager) args[0], (FragmentActivity) args[1], (PrizeInfo) args[2], (JoinPoint) args[3]);
        return null;
    }
}
