/*
 * Panel behaviour for the game detail screen while its header is expanded: an image-themed layout
 * with a blurred header picture and the bottom bar hidden. onShow must run before onSlide and
 * before the image callbacks, because it looks up the header, background image and content views
 * they use. onLoadData loads the icon and fetches the header image, whose callback themes the
 * screen and blurs the image. As the panel slides, the blurred view moves and blurs more while the
 * content fades out.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.model.GameMajorInfo;
import com.fenrelor.syb.widget.roundview.RoundLinearLayout;

public final class ExpandedPanelState implements PanelState {

  final GameStyleFl host;
  /**
   * Largest translation of the blurred view: 56 dp converted to pixels.
   */
  private int slideDistance;
  View headerView;

  /**
   * Gets the delayed message from BlurredImageCallback and hides the host content when it arrives.
   */
  @SuppressLint("HandlerLeak")
  Handler refreshHandler;
  private View contentView;
  /**
   * Set in onShow; the blur request draws into it, and BlurredImageCallback sets the flipped
   * result as its background.
   */
  ImageView backgroundImage;

  private ExpandedPanelState(GameStyleFl host) {
    this.host = host;
    this.slideDistance =
        UiUtils.densityScale(GameStyleFl.getActivity(host), 56.0f);
    this.refreshHandler = new ExpandDelayHandler(this);
  }

  public ExpandedPanelState(GameStyleFl host, byte unused) {
    this(host);
  }

  @Override public final void onShow() {
    this.headerView = host.findViewById(R.id.layout_header_summary);
    this.backgroundImage = (ImageView) host.findViewById(R.id.iv_background_image);

    GameStyleFl.getBlurredView(host).setVisibility(View.VISIBLE);
    GameStyleFl.getOverlayView(host).setVisibility(View.VISIBLE);
    GameStyleFl.getHeaderMask(host).setVisibility(View.VISIBLE);
    GameStyleFl.getBackgroundImage(host).setVisibility(View.GONE);
    GameStyleFl.getBottomBar(host).setVisibility(View.GONE);

    @ColorInt int transparentWhiteColor = ResourceUtil.loadColor(R.color.white05);
    GameStyleFl.getAppBarLayout(host).setBackgroundColor(transparentWhiteColor);
    GameStyleFl.getStatusBarPadView(host).setBackgroundColor(transparentWhiteColor);

    @ColorInt int colorWhite = ResourceUtil.loadColor(R.color.common_white);
    GameStyleFl.getTitleText(host).setTextColor(colorWhite);
    ((TextView) host.findViewById(R.id.tv_game_download_speed)).setTextColor(colorWhite);

    // Kept for fading in onSlide; its margins are set to 119 dp on top and 23 dp at the bottom,
    // converted to pixels.
    this.contentView = host.findViewById(R.id.coordinator_content);
    ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).bottomMargin =
        UiUtils.densityScale(GameStyleFl.getActivity(host), 23.0f);
    ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).topMargin =
        UiUtils.densityScale(GameStyleFl.getActivity(host), 119.0f);

    RoundViewDelegate collectDelegate = ((RoundLinearLayout) host.findViewById(R.id.layout_collect)).delegate;
    collectDelegate.setBackgroundColor(ResourceUtil.loadColor(R.color.blue3));
    collectDelegate.setPressedBackgroundColor(Color.WHITE);

    RoundViewDelegate shareDelegate = ((RoundLinearLayout) host.findViewById(R.id.layout_share)).delegate;
    shareDelegate.setBackgroundColor(ResourceUtil.loadColor(R.color.blue3));
    shareDelegate.setPressedBackgroundColor(Color.WHITE);

    host.findViewById(R.id.layout_download_collect).setVisibility(View.GONE);
    host.findViewById(R.id.layout_body).setVisibility(View.VISIBLE);
  }

  @Override public final void onLoadData() {
    GameMajorInfo gameMajorInfo = GameStyleFl.getGameDetailInfo(host).getGameBasicInfo().getGameMajorInfo();
    ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(GameStyleFl.getActivity(host),
        GameStyleFl.getGameDetailInfo(host).getGameBasicInfo().getIconUrl(),
        (SimpleDraweeView) host.findViewById(R.id.iv_game_detail_icon));

    // The callback gets the major info so it can use the game's own colors when it has them.
    ManagerRegistry.findManager(ImageLoader.class).fetchBitmap(gameMajorInfo.getImgurl(),new ExpandImageCallback(this,gameMajorInfo));

  }

  @Override public final void onSlide(float panelOffset, boolean fromExpanded) {
    // The blurred view moves up when sliding from the expanded side and down otherwise, e.g.
    // offset 0.5 moves it 28 dp.
    float translationY = fromExpanded ? -panelOffset * slideDistance : panelOffset * slideDistance;
    GameStyleFl.getBlurredView(host).setTranslationY(translationY);

    // Offset 0..1 maps to blur level 0..100, e.g. 0.25 gives 25; the content fades by the inverse,
    // to alpha 0.75.
    int blurredLevel = (int) (panelOffset * 100);
    GameStyleFl.getBlurredView(host).setBlurredLevel(blurredLevel);
    contentView.setAlpha(1 - panelOffset);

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
