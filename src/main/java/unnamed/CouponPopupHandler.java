/*
 * Runs the coupon step of the popup chain. run fetches the current coupon activity,
 * CouponInfoCallback decides whether to show the dialog, and the dialog's confirm goes through the
 * login aspect to requestGetCoupon2. couponInfo is shared state that the callbacks read and
 * replace.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponPopupHandler implements AnnouncementAction{



    /**
     * A static join-point part built once when the class loads; CouponGiftClickListener uses it to
     * describe the coupon request to CheckLoginAspect.
     */
    static final JoinPoint.StaticPart joinPoint;
    static {
        Factory joinPointFactory = new Factory("NovicePkgPopoverHandler.java", CouponPopupHandler.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("2", "requestGetCouponPkg", "com.fenrelor.syb.client.home.dialog.NovicePkgPopoverHandler", "com.fenrelor.syb.model.CouponActInfo", "info", "", "void"), 128);
    }

    FragmentActivity activity;
    public CouponActInfo couponInfo;

    public CouponPopupHandler(FragmentActivity activity) {
        this.activity = activity;
        // Seeded with the last known info so the first fetch can tell whether the act id changed.
        couponInfo = ManagerRegistry.findManager(CouponApi.class).getLastCouponActInfo();
    }

    @Override
    public final void run(AnnouncementCallback chain) {
        ManagerRegistry.findManager(CouponApi.class).requestCouponActInfo(new CouponInfoCallback(this, activity, chain));
    }

    public final void showDialog() {
        CouponActInfo actInfo = this.couponInfo;
        FirstLaunchCouponDialog dialog = new FirstLaunchCouponDialog();
        dialog.couponActInfo = actInfo;
        dialog.bindImage();
        // Made non-cancelable, so the back key and outside taps do not close the dialog.
        dialog.setCancelable(false);
        dialog.couponData = new CouponGiftClickListener(this);
        dialog.dismissListener = new CouponDismissListener(this);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Shows a loading indicator that CouponPkgCallback dismisses on either outcome, then claims
     * the coupon by its act id. The method is static, so the handler is passed in.
     */
    final static void requestGetCoupon2(CouponPopupHandler outer, CouponActInfo couponActInfo) {
        UiUtils.showLoading((Context) outer.activity);
        ManagerRegistry.findManager(CouponApi.class).requestGetCoupon(couponActInfo.getActId(), new CouponPkgCallback(outer, outer.activity));
    }


}
