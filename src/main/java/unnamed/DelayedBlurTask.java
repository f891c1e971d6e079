/*
 * Runs after the collapsed state's icon has loaded. It captures the icon view, blurs it with
 * radius 8 and sampling 2 under a half-transparent black tint, and draws the result into the
 * host's background image. It then hides the host content.
 */
package unnamed;

import android.graphics.Color;

import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

final class DelayedBlurTask implements Runnable {

  final IconLoadListener iconLoadListener;

  DelayedBlurTask(IconLoadListener iconLoadListener) {
    this.iconLoadListener = iconLoadListener;
  }

  @Override public final void run() {
    try {
      BlurBuilder.create(GameStyleFl.getActivity(iconLoadListener.collapsedPanelState.host))
          .radius(8)
          .sampling(2)
          .color(Color.argb(128, 0, 0, 0))
          .capture(iconLoadListener.iconView)
          .into(GameStyleFl.getBackgroundImage(iconLoadListener.collapsedPanelState.host));
      GameStyleFl.hideContent(iconLoadListener.collapsedPanelState.host);
    } catch (Exception e) {
      // blur failures are ignored
    }
  }
}
