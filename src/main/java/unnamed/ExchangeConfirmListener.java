/*
 * Handles the OK button of the dialog that shows already stored receiving details, and goes
 * straight to finalExchange with the captured activity and prize. Like AddressConfirmListener, it
 * first builds an AspectJ join point. It then throttles clicks through the timestamp held by
 * SingleClickAspect, so rapid taps start at most one exchange per interval.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ExchangeConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Join point description created once at class load and reused by every onClick.
	 */
	private static final JoinPoint.StaticPart onClickPart;
	final CreditsManager creditsManager;
	final FragmentActivity activity;
	final PrizeInfo mPrizeInfo;

	static {
		Factory factory = new Factory("CreditsManager.java", ExchangeConfirmListener.class);
		onClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.manager.gameservice.CreditsManager$8",
						"android.content.DialogInterface:int", "dialog:which", "", "void"), 244);
	}

	ExchangeConfirmListener(CreditsManager creditsManager, FragmentActivity activity, PrizeInfo mPrizeInfo) {
		this.creditsManager = creditsManager;
		this.activity = activity;
		this.mPrizeInfo = mPrizeInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Factory.makeJP(onClickPart, this, this, dialog, Conversions.intObject(which));
		SingleClickAspect aspect = SingleClickAspect.getInstance();
		long currentTimeMillis = System.currentTimeMillis();
		// ignore repeated clicks within the aspect's interval
		if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect)) {
			// Only accepted clicks move the timestamp. With a 500 ms interval, a tap 200 ms after
			// an accepted one is ignored, while a tap at 600 ms goes through.
			SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
			creditsManager.finalExchange(activity, mPrizeInfo);
		}
	}
}
