/*
 * Waits for the collapsed state's icon to reach its final image, then posts DelayedBlurTask on the
 * host view 20 ms later. This way the blur captures the icon only after it has been set.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

final class IconLoadListener extends BaseControllerListener<Object> {

  final CollapsedPanelState collapsedPanelState;
  final SimpleDraweeView iconView;

  IconLoadListener(CollapsedPanelState panelState, SimpleDraweeView simpleDraweeView) {
    super();
    collapsedPanelState = panelState;
    iconView = simpleDraweeView;
  }

  @Override public final void onFinalImageSet(String s, @Nullable Object o, @Nullable Animatable animatable) {
    collapsedPanelState.host.postDelayed(new DelayedBlurTask(this), 20);
  }
}
