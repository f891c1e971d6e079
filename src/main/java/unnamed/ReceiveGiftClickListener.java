/*
 * Starts a gift package claim for the activity's packageId. It shows a loading indicator, then
 * sends the request with ReceiveGiftCallback2, which dismisses that indicator on both of its
 * paths.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;

public final class ReceiveGiftClickListener implements View.OnClickListener {

  final GiftPkgDetailActivity activity;

  public ReceiveGiftClickListener(GiftPkgDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    UiUtils.showLoading((Context) activity);
    ManagerRegistry.findManager(GameDataService.class)
        .requestReceiveGiftPackage(activity, String.valueOf(activity.packageId),
            new ReceiveGiftCallback2(this, activity));
  }
}
