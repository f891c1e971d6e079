/*
 * Panel behaviour for the game detail screen while its header is collapsed: a white theme with the
 * bottom bar visible and the blurred header views hidden. onShow sets up the views, and onLoadData
 * loads the icon and fills the tab counters. onSlide, onCollapse and onExpand follow the panel
 * offset, fading the title and the status bar pad in and out. The icon listener later starts a
 * blur of the icon into the background image.
 */
package unnamed;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

public final class CollapsedPanelState implements PanelState {

  final GameStyleFl host;

  private CollapsedPanelState(GameStyleFl host) {
    this.host = host;
  }

  /**
   * The byte argument is ignored; this public constructor only forwards to the private one.
   */
  public CollapsedPanelState(GameStyleFl host, byte unused) {
    this(host);
  }

  @Override public final void onShow() {
    GameStyleFl.getBlurredView(host).setVisibility(View.GONE);
    GameStyleFl.getOverlayView(host).setVisibility(View.GONE);
    GameStyleFl.getBackgroundImage(host).setVisibility(View.VISIBLE);
    GameStyleFl.getHeaderMask(host).setVisibility(View.GONE);

    @ColorInt int colorWhite = ResourceUtil.loadColor(R.color.common_white);
    host.setBackgroundColor(colorWhite);
    GameStyleFl.getAppBarLayout(host).setBackgroundColor(colorWhite);
    GameStyleFl.getStatusBarPadView(host).setBackgroundColor(colorWhite);
    GameStyleFl.getBottomBar(host).setVisibility(View.VISIBLE);
    GameStyleFl.getFooterView(host).setBackgroundColor(colorWhite);
  }

  @Override public final void onLoadData() {
    // The icon view also goes to the listener, because the delayed blur captures this view once
    // its final image is set.
    SimpleDraweeView iconView = (SimpleDraweeView) host.findViewById(R.id.iv_game_detail_icon);
    ManagerRegistry.findManager(ImageLoader.class)
        .loadGameIcon(GameStyleFl.getActivity(host), GameStyleFl.getGameDetailInfo(host).getGameBasicInfo().getIconUrl(), iconView,
            new IconLoadListener(this, iconView));

    // Pagers get zero colors here, where the expanded state passes theme colors. Tab 0 is zeroed
    // and hidden, while tabs 1 to 3 show the welfare, message and trade totals with no count
    // color.
    GameStyleFl.loadPagers(host, 0, 0);
    GameStyleFl.getTabLayout(host).setTabCount(0, 0, 0);
    GameStyleFl.getTabLayout(host).hideTabCount(0);
    GameStyleFl.getTabLayout(host).setTabCount(1,
        GameStyleFl.getGameDetailInfo(host).getTotalWelfare(), 0);
    GameStyleFl.getTabLayout(host).setTabCount(2,
        GameStyleFl.getGameDetailInfo(host).getTotalMsg(), 0);
    GameStyleFl.getTabLayout(host).setTabCount(3,
        GameStyleFl.getGameDetailInfo(host).getTotalTrade(), 0);
  }

  @Override        public final void onSlide(float panelOffset, boolean b) {
    // Below half the offset the white back and share icons are used; from half upward the dark
    // ones are used.
    if (panelOffset < 0.5f) {
      GameStyleFl.getBackButton(host).setImageResource(R.drawable.ic_back_w);
      GameStyleFl.getShareButton(host).setImageResource(R.drawable.ic_share_w);
    } else {
      GameStyleFl.getBackButton(host).setImageResource(R.drawable.ic_actionbar_back);
      GameStyleFl.getShareButton(host).setImageResource(R.drawable.ic_share_b);
    }
    // The offset in 0..1 maps to alpha 0..255, e.g. 0.5 gives (int) 127.5 = 127, a
    // half-transparent white pad.
    GameStyleFl.getStatusBarPadView(host).setBackgroundColor(Color.argb((int) (panelOffset * 0xFF), 255, 255, 255));
    GameStyleFl.getTitleText(host).setAlpha(panelOffset);
  }

  @Override public final void onCollapse() {
    GameStyleFl.getTitleText(host).setAlpha(0.0f);
    GameStyleFl.getStatusBarPadView(host).setBackgroundColor(Color.argb(0, 255, 255, 255));
  }

  @Override public final void onExpand() {
    GameStyleFl.getTitleText(host).setAlpha(1.0f);
  }
}
