/*
 * Copies the gift's redeem code to the clipboard and shows a copied tip when clicked, reading the
 * code at click time. If the code is null or empty, the click neither copies nor shows anything.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.model.GiftPkgInfo;

public final class RedeemCodeCopyClickListener implements View.OnClickListener {

  final GiftPkgDetailActivity activity;
  final GiftPkgInfo giftInfo;

  public RedeemCodeCopyClickListener(GiftPkgDetailActivity activity, GiftPkgInfo giftInfo) {
    this.activity = activity;
    this.giftInfo = giftInfo;
  }

  @Override public final void onClick(View v) {
    if (!TextUtils.isEmpty(giftInfo.getRedeemCode())) {
      UiUtils.copyToClipboard(activity, giftInfo.getRedeemCode());
      UiUtils.showToastRes(activity, R.string.tip_redeem_code_copied);
    }
  }
}
