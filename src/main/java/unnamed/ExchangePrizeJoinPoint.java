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
        Object[] objArr = this.args;
        // The argument order is fixed: manager, activity, prize, join point. Any other layout
        // fails these casts.
        CreditsManager.exchangePrizeBody((CreditsManager) objArr[0], (FragmentActivity) objArr[1], (PrizeInfo) objArr[2], (JoinPoint) objArr[3]);
        return null;
    }
}
