/*
 * Positive-button listener that calls CreditsManager.finalExchange with its stored activity and
 * prize, and ignores taps that come too soon after the last accepted one. The last-click time
 * lives in the SingleClickAspect singleton, so a tap accepted by any other listener that uses it
 * also starts this wait.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ExchangeConfirmClickListenerWithPay implements DialogInterface.OnClickListener {
    /**
     * Describes this onClick execution for the join point that is built at the start of each
     * click.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;
    final CreditsManager manager;
    final FragmentActivity activity;
    final PrizeInfo prizeInfo;

    static {
        Factory factory = new Factory("CreditsManager.java", ExchangeConfirmClickListenerWithPay.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.manager.gameservice.CreditsManager$8", "android.content.DialogInterface:int", "dialog:which", "", "void"), 244);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Factory.makeJP(onClickJoinPoint, this, this, dialogInterface, Conversions.intObject(i));
        SingleClickAspect instance = SingleClickAspect.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: with a 1000 ms interval and the last accepted tap at 5000, a
        // tap at 6000 is dropped and a tap at 6001 goes through.
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(instance) > SingleClickAspect.getClickInterval(instance)) {
            // The time is recorded before finalExchange runs, so a tap that arrives during that
            // call is measured from this moment.
            SingleClickAspect.setLastClickTime(instance, currentTimeMillis);
            this.manager.finalExchange(this.activity, this.prizeInfo);
        }
    }

    ExchangeConfirmClickListenerWithPay(CreditsManager creditsManager, FragmentActivity fragmentActivity, PrizeInfo prizeInfo) {
        this.manager = creditsManager;
        this.activity = fragmentActivity;
        this.prizeInfo = prizeInfo;
    }
}
