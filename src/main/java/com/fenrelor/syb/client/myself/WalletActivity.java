/*
 * Wallet screen that shows a payment-history web page inside the base web-view activity, with the
 * base toolbar hidden and a back button of its own. On create it registers with PaymentService and
 * subscribes a PaymentEventListener to EventCenter under a private source object, which onDestroy
 * removes. needsRefresh is public, and when it is true the next resume reloads the page once and
 * clears the flag.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.ShareToolbarMenu;
import unnamed.WalletBackClickListener;
import unnamed.PaymentEventListener;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.ConfigService;
import unnamed.PaymentService;

public class WalletActivity extends BaseWebViewActivity {

    /**
     * Private key for this instance's EventCenter handlers, so removeSource in onDestroy removes
     * only these.
     */
    private final Object eventSource = new Object();
    public boolean needsRefresh = false;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        findViewById(R.id.back_iv).setOnClickListener(new WalletBackClickListener(this));

        ManagerRegistry.get(PaymentService.class).updatePaymentActivity(this);

        EventCenter.addHandlerWithSource(eventSource,new PaymentEventListener(this));
    }

    @Override
    protected int getOthersLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void configTitleBar(ShareToolbarMenu menu) {
        menu.setVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            getWebView().reload();
            needsRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(eventSource);
    }

    /**
     * Builds the URL from a debug or release base, chosen by ConfigService, followed by the user's
     * access token. Any exception, such as a missing AuthInfo, is printed and the empty string is
     * returned.
     */
    public static String getUrl() {
        String url = "";
        try {
            AuthInfo authInfo = ManagerRegistry.get(UserService.class).getAuthInfo();
            url = (ManagerRegistry.get(ConfigService.class).isDebugService()
                    ? "https://pay-debug.example/tt/x_pay_history/index.html?type=app&accessToken="
                    : "https://pay.example/tt/x_pay_history/index.html?type=app&accessToken=")
                    + authInfo.getAccessToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
