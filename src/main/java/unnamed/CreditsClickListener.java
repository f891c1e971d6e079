package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens my credits with argument 1. Clicks arriving within SingleClickAspect's interval of the
 * last accepted click are dropped.
 */
class CreditsClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final UserInfoAdapter adapter;

    static {
        // The join point is built once when the class loads and is passed to Factory.makeJP on every click.
        Factory factory = new Factory("LoginBinder.java", CreditsClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.credit.LoginBinder$2", "android.view.View", "v", "",
                "void"), 63);
    }

    @Override
    public void onClick(View view) {
        Factory.makeJP(joinPoint, this, this, view);
        SingleClickAspect singleClickAspect = SingleClickAspect.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // ignore clicks that follow the previous one too quickly
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(singleClickAspect) > SingleClickAspect.getClickInterval(singleClickAspect)) {
            // The time is recorded only for accepted clicks, and the comparison is strict. With a
            // 500 ms interval and a last click at 1000, a click at 1500 is dropped and one at 1501
            // opens the screen.
            SingleClickAspect.setLastClickTime(singleClickAspect, currentTimeMillis);
            NavigationUtil.getInstance().toMyCredits(this.adapter.context, 1);
        }
    }

    CreditsClickListener(UserInfoAdapter adapter2) {
        this.adapter = adapter2;
    }
}
