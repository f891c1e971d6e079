/*
 * Closes the gift package detail activity it was built with by calling finish on it whenever the
 * view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;

public final class BackClickListener2 implements View.OnClickListener {

  final GiftPkgDetailActivity activity;

  public BackClickListener2(GiftPkgDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.finish();
  }
}
