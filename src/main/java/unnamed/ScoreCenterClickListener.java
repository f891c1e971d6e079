/*
 * Click listener from the prize detail fragment that opens the score center screen. It ignores
 * taps that come within the click interval of the previous one. It builds an AspectJ join point
 * from a static part prepared once, then reads and updates the last-click time kept on the
 * SingleClickAspect instance. CreditsPrizeAdapter uses that instance the same way.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScoreCenterClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final CreditPrizeDetailFragment fragment;

    static {
        Factory factory = new Factory("CreditPrizeDetailFragment.java", ScoreCenterClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.credit.CreditPrizeDetailFragment$2", "android.view.View", "v", "", "void"), 195);
    }


    @Override
    public void onClick(View v) {
        Factory.makeJP(joinPoint, this, this, v);
        SingleClickAspect aspect = SingleClickAspect.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // ignore clicks that follow the previous one too closely
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect)) {
            // The time is stored before navigating, so a second tap within the interval is
            // dropped.
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            NavigationUtil.getInstance().toScoreCenterActivity(v.getContext());
        }
    }

    public ScoreCenterClickListener(CreditPrizeDetailFragment fragment) {
        this.fragment = fragment;
    }
}
