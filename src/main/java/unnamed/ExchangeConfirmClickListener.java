package unnamed;

import android.content.DialogInterface;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ExchangeConfirmClickListener implements DialogInterface.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;
    final ExchangeAddressCallback owner;

    static {
        Factory factory = new Factory("CreditsManager.java", ExchangeConfirmClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.manager.gameservice.CreditsManager$7$1", "android.content.DialogInterface:int", "dialog:which", "", "void"), 232);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The join point is reported for every click, including clicks the throttle then drops.
        Factory.makeJP(onClickJoinPoint, this, this, dialogInterface, Conversions.intObject(i));
        SingleClickAspect instance = SingleClickAspect.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // A click is dropped unless strictly more than one interval has passed since the last
        // accepted click. For example, with a 500 ms interval, a click 400 ms after the last is
        // ignored. The time is shared through the SingleClickAspect singleton.
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(instance) > SingleClickAspect.getClickInterval(instance)) {
            SingleClickAspect.setLastClickTime(instance, currentTimeMillis);
            this.owner.manager.finalExchange(this.owner.activity, this.owner.prizeInfo);
        }
    }

    ExchangeConfirmClickListener(ExchangeAddressCallback exchangeAddressCallback) {
        this.owner = exchangeAddressCallback;
    }
}
