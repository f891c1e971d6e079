/*
 * Handles the order request result after closing the loading dialog. Code 0 with an empty first
 * extra reports success with state 0 and dismisses the fragment. Code 200 passes the extra to the
 * client payment flow. Any other code logs the failure and reports state -1010 with the message.
 */
package unnamed;

import android.text.TextUtils;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public final class PayCenterOrderCallback2 extends RequestCallback2 {

    final PayCenterFragment fragment;
    final String payMethod;

    public PayCenterOrderCallback2(PayCenterFragment fragment, Object owner, String s) {
        super(owner);
        this.fragment = fragment;
        payMethod = s;
    }

    @Override
    public final void onResult(int i, String s, Object... s2) {

        UiUtils.dismissLoadingDialog();
        int payType = 1; //default, means WECHAT
        // The first extra must be a String or null. It is read before the code is checked.
        String param2 = (String) s2[0];
        if (i == 0) {
            // Code 0 with a non-empty extra takes neither action here.
            if (TextUtils.isEmpty(param2)) {
                Logger.info("H5gManager", "order pay success,use RCoin");
                ((H5GameService) ManagerRegistry.findManager(H5GameService.class)).notifyOrderState(0, "支付成功");

                fragment.dismiss();
            }
        } else if (i == 200) {

            // payType becomes 0 only for the exact method name ALIPAY; any other name, such as
            // WECHAT, keeps 1.
            if(payMethod.equals("ALIPAY")) {
                payType = 0; //means ALIPAY
                Logger.info("H5gManager", "order pay success,use ALIPAY");
            }
            else
                Logger.info("H5gManager", "order pay success,use WECHAT");
            ((H5GameService) ManagerRegistry.findManager(H5GameService.class)).orderThroughClient(fragment.getDialog(), payType, param2);

        } else {

            Logger.error("H5gManager", "order pay failure,code=%d, msg=%s", i, s);
            ((H5GameService) ManagerRegistry.findManager(H5GameService.class)).notifyOrderState(-1010, s);
        }
    }
}
