/*
 * Handles the OK button of the dialog that echoes freshly entered consignee details, and starts
 * the exchange once they are confirmed. Each click first builds an AspectJ join point. It then
 * passes through a single-click throttle kept in SingleClickAspect. Only then does it call
 * finalExchange with the activity and prize held by the wrapped AddressInputCallback.
 */
package unnamed;

import android.content.DialogInterface;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AddressConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Static join point description, built once in the class initializer and reused for every
	 * click.
	 */
	private static final JoinPoint.StaticPart onClickPart;
	final AddressInputCallback addressCallback;

	static {
		Factory factory = new Factory("CreditsManager.java", AddressConfirmListener.class);
		onClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.manager.gameservice.CreditsManager$7$1",
						"android.content.DialogInterface:int", "dialog:which", "", "void"), 232);
	}

	AddressConfirmListener(AddressInputCallback addressCallback) {
		this.addressCallback = addressCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Factory.makeJP(onClickPart, this, this, dialog, Conversions.intObject(which));
		SingleClickAspect aspect = SingleClickAspect.getInstance();
		long currentTimeMillis = System.currentTimeMillis();
		// ignore repeated clicks within the aspect's interval
		if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect)) {
			// Only accepted clicks move the timestamp. With a 1000 ms interval, a tap 600 ms after
			// the last accepted one is dropped and leaves the window unchanged.
			SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
			addressCallback.creditsManager.finalExchange(addressCallback.activity, addressCallback.prizeInfo);
		}
	}
}
