/*
 * Opens the pay dialog once user info is refreshed, filling it from the balance, the page request
 * and the server time carried in msg. A failure code is passed back to the page with its message.
 */
package unnamed;

import android.os.Bundle;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.model.PayInfo;
import com.fenrelor.syb.model.UserExtraInfo;

import java.util.Locale;

final class PayCenterCallback extends RequestCallback2 {

    final MgPayHandler handler;
    final JsRequest request;
    final JsResponder callback;

    PayCenterCallback(MgPayHandler handler, Object owner, JsRequest request, JsResponder callback) {
        super(owner);
        this.handler = handler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, String msg, Object... params) {
        if (code == 0) {
            UserExtraInfo info = (UserExtraInfo) params[0];
            MGPayCenterFragment fragment = new MGPayCenterFragment();
            PayInfo payInfo = new PayInfo();
            // The balance is divided by 100, so 1999 becomes a wallet of 19.99.
            payInfo.setWallet((double) info.getBalance() / 100.0D);
            String price = String.format(Locale.getDefault(),
                    "%.2f", Double.parseDouble(this.request.price));
            // The price is rounded to two decimals with Locale.US, which keeps a dot that
            // parseDouble accepts, and is then divided by 100: "1999" gives 1999.00 and then
            // 19.99.
            payInfo.setCliPrice(Double.parseDouble(String.format(Locale.US,
                    "%.2f", Double.parseDouble(this.request.price))) / 100.0D);
            // On success msg holds seconds, so "12" becomes 12000 milliseconds; a non-numeric msg
            // throws NumberFormatException.
            payInfo.setServerTime(Long.parseLong(msg) * 1000L);
            payInfo.setOrderNo(this.request.orderNo);
            payInfo.setInventoryName(this.request.inventoryName);
            payInfo.setGameId(this.request.gameId);
            payInfo.setType(this.request.payType);
            Bundle bundle = new Bundle();
            bundle.putString("key_children_id", this.request.childrenId);
            fragment.setArguments(bundle);
            fragment.payInfo = payInfo;
            // The module's activity must still be set here, since its fragment manager hosts the
            // dialog.
            fragment.show(this.handler.module.activity.getSupportFragmentManager(), "MGPayCenterFragment");
        } else {
            this.callback.respond(JsResult.of(code, msg));
        }

    }
}
