/*
 * Around-advice closure for the prize detail fragment's menu click. proceed unpacks the stored
 * argument array (fragment, an int unboxed through Conversions, menu item, view, join point) and
 * runs the fragment's static click body. It returns null because that body is void.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public final class CreditPrizeMenuClickAction extends AspectCall {
    public CreditPrizeMenuClickAction(Object[] state) {
        super(state);
    }

    @Override
    public final Object proceed() {
        CreditPrizeDetailFragment.onMenuItemClick_aroundBody0((CreditPrizeDetailFragment) args[0], Conversions.intValue(args[1]), (MenuItem) args[2], (View) args[3], (JoinPoint) args[4]);
        return null;
    }
}
