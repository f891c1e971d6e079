package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

/**
 * Same throttled confirm step as ExchangeConfirmClickListener. It holds the manager, activity and
 * prize directly instead of through an address callback.
 */
class ExchangeConfirmClickListenerWithPay implements DialogInterface.OnClickListener {
    private static final StaticPart onClickJoinPoint;
    final CreditsManager manager;
    final FragmentActivity activity;
    final PrizeInfo prizeInfo;

    static {
        JoinPointFactory factory = new JoinPointFactory("CreditsManager.java", ExchangeConfirmClickListenerWithPay.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution", factory.methodSignature("1", "onClick", "com.fenrelor.syb.manager.gameservice.CreditsManager$8", "android.content.DialogInterface:int", "dialog:which", "", "void"), 244);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        JoinPointFactory.proceed(onClickJoinPoint, this, this, dialogInterface, Conversions.intObject(i));
        ClickThrottle instance = ClickThrottle.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict, so a click exactly one interval later is still dropped. The
        // last-click time is shared, so clicks on other throttled buttons also count.
        if (currentTimeMillis - ClickThrottle.getLastClickTime(instance) > ClickThrottle.getInterval(instance)) {
            ClickThrottle.setLastClickTime(instance, currentTimeMillis);
            this.manager.finalExchange(this.activity, this.prizeInfo);
        }
    }

    ExchangeConfirmClickListenerWithPay(CreditsManager creditsManager, FragmentActivity fragmentActivity, PrizeInfo prizeInfo) {
        this.manager = creditsManager;
        this.activity = fragmentActivity;
        this.prizeInfo = prizeInfo;
    }
}
