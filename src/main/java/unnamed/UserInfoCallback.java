/*
 * Fills the profile counters from a user-info request: the coin amount, the coupon count and the
 * number of distinct games. On success it also loads the avatar and checks coupon dates. On
 * failure it shows the request error and leaves the game count text as it was, while the coin and
 * coupon fields show "-".
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.UserExtraInfo;

import java.util.HashSet;
import java.util.Map;

public final class UserInfoCallback extends RequestCallback2 {
    final MySelfFragment fragment;

    public UserInfoCallback(final MySelfFragment fragment, final Object o) {
        super(o);
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final int code, final String message, final Object... results) {
        // The three counters are made visible on every reply, success or failure.
        this.fragment.coinText.setVisibility(View.VISIBLE);
        this.fragment.balanceText.setVisibility(View.VISIBLE);
        this.fragment.gameNumText.setVisibility(View.VISIBLE);
        final HashSet set = new HashSet();
        // -1 marks a value that was not received and later turns into "-".
        int balance = -1;
        int totalCoupon = -1;
        if (code == 0) {
            final UserExtraInfo userExtraInfo = (UserExtraInfo)results[0];
            this.fragment.checkCouponDate(userExtraInfo);
            ManagerRegistry.findManager(ImageLoader.class).loadAvaterIcon(this.fragment.getContext(), userExtraInfo.getAvatarURL(), this.fragment.avatarView);
            this.fragment.avatarView.getHierarchy().reset();
            balance = userExtraInfo.getBalance();
            totalCoupon = userExtraInfo.getTotalCoupon();
            // Game ids come as a comma-separated string; empty pieces are skipped and the rest are
            // parsed as integers, so a non-numeric piece throws NumberFormatException.
            if (!StringUtil.isEmpty(userExtraInfo.getTotalGame())) {
                final String[] split = userExtraInfo.getTotalGame().split(",");
                if (split.length != 0) {
                    for (int length = split.length, i = 0; i < length; ++i) {
                        final String gameId = split[i];
                        if (!StringUtil.isEmpty(gameId)) {
                            set.add(Integer.valueOf(gameId));
                        }
                    }
                }
            }
            // Games with download records are merged in, and the set removes duplicates, e.g.
            // "3,5,,3" with downloads {5, 7} counts 3 games.
            final Map<Integer, GameDownloadInfo> downloadInfoMap = ManagerRegistry.findManager(GameDataService.class).getDownloadInfoMap();
            if (downloadInfoMap != null && downloadInfoMap.keySet().size() != 0) {
                set.addAll(downloadInfoMap.keySet());
            }
            this.fragment.gameNumText.setText((CharSequence)String.valueOf(set.size()));
        }
        else {
            UiUtils.showRequestError(this.fragment.getActivity(), code, message);
        }
        final TextView coinText = this.fragment.coinText;
        String text;
        if (balance == -1) {
            text = "-";
        }
        else {
            // balance is held in hundredths and shown with two decimals, e.g. 1234 becomes
            // "12.34"; String.format uses the default locale, so the decimal separator can differ.
            text = String.format("%.2f", balance / 100.0);
        }
        coinText.setText((CharSequence)text);
        // balanceText receives the coupon total, not the balance, shown as a plain integer or "-".
        final TextView balanceText = this.fragment.balanceText;
        String couponCountText;
        if (totalCoupon == -1) {
            couponCountText = "-";
        }
        else {
            couponCountText = String.valueOf(totalCoupon);
        }
        balanceText.setText((CharSequence)couponCountText);
    }
}
