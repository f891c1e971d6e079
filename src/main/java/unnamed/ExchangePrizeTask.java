/*
 * Deferred call that ProceedIfLoginedAspect can run. Its proceed method unpacks the four-element
 * args array built by exchangePrize, calls CreditsManager.exchangePrizeBody, and returns null.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;
import org.aspectj.lang.JoinPoint;

public final class ExchangePrizeTask extends AspectCall {
    public ExchangePrizeTask(Object[] args) {
        super(args);
    }

    @Override
    public final Object proceed() {
        // The index order must match exchangePrize: 0 is the manager, 1 the activity, 2 the prize
        // and 3 the join point.
        CreditsManager.exchangePrizeBody((CreditsManager) args[0], (FragmentActivity) args[1], (PrizeInfo) args[2], (JoinPoint) args[3]);
        return null;
    }
}
