/*
 * Turns the expanded panel's header image into the color theme of the game detail screen. When the
 * fetched bitmap arrives, colors come from the game's own color strings if it has them. Otherwise
 * they come from an asynchronous Palette pass that calls back into applyColors. applyColors tints
 * the header, footer, tabs, bottom bar and action button, then starts an async blur of the image
 * whose result goes to BlurredImageCallback. A failed fetch shows a toast and closes the activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.model.GameMajorInfo;
import com.fenrelor.syb.widget.roundview.RoundLinearLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

final class ExpandImageCallback extends BaseBitmapDataSubscriber {

    final ExpandedPanelState expandedPanelState;
    final GameMajorInfo majorInfo;

    ExpandImageCallback(ExpandedPanelState panelState, GameMajorInfo gameMajorInfo) {
        super();
        expandedPanelState = panelState;
        majorInfo = gameMajorInfo;
    }

    @Override
    public final void onNewResultImpl(@Nullable Bitmap bitmap) {
        // A null bitmap leaves the screen unthemed and starts no blur.
        if (bitmap != null) {
            // Server-given colors take priority over the palette. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse, and nothing here catches it.
            if (majorInfo.hasColor()) {

                applyColors(
                        bitmap,
                        Color.parseColor(majorInfo.getBgcolor()),
                        Color.parseColor(majorInfo.getColor()),
                        Color.parseColor(majorInfo.getBtnbgcolor())
                );
                return;
            }

            // Palette generates in the background and hands the same bitmap back through
            // PaletteColorCallback, which picks the three colors itself.
            Palette.from(bitmap).generate(new PaletteColorCallback(this, bitmap));

        }
    }

    /**
     * Applies one theme. bgColor fills the header, footer and bottom bar, and color marks the
     * selected tab text and indicator and is passed to the pagers. btnbgColor fills the main
     * action button. A null or recycled bitmap is replaced by a decoded resource for the blurred
     * view and the blur.
     */
    final void applyColors(@Nullable Bitmap bitmap, @ColorInt int bgColor, @ColorInt int color, @ColorInt int btnbgColor) {

        // Tint for the background blur: bgColor at alpha 178 ((int) (0.7 * 255)) with white at
        // alpha 16 laid over it.
        @ColorInt int backgroundColor = ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(Color.WHITE, 16),
                ColorUtils.setAlphaComponent(bgColor, (int) (0.7f * 0xFF)));

        // Top-to-bottom gradient from fully transparent to bgColor, used as the header mask.
        int[] colors = new int[]{0, bgColor};
        final GradientDrawable drawableMaskGradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);

        Bitmap originalBitmap = null;
        // Radius 25 and downscale 10 for this blur, compared with radius 8 and sampling 2 in the
        // collapsed icon blur.
        int blurredLevel = 25;
        int downScaleLevel = 10;

        if (bitmap == null || bitmap.isRecycled()) {
            originalBitmap =
                    BitmapFactory.decodeResource(expandedPanelState.host.getResources(), R.color.menu_text_disabled);
            GameStyleFl.getBlurredView(expandedPanelState.host).setBlurredImg(originalBitmap);
        } else {

            // A mutable RGB_565 copy gives the blurred view and the blur their own bitmap, leaving
            // the caller's bitmap unchanged; RGB_565 drops alpha and stores two bytes per pixel.
            originalBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            GameStyleFl.getBlurredView(expandedPanelState.host).setBlurredImg(originalBitmap);
        }
        GameStyleFl.getHeaderMask(expandedPanelState.host).setBackgroundDrawable(drawableMaskGradientDrawable);
        GameStyleFl.getHeaderMask(expandedPanelState.host).setVisibility(View.VISIBLE);

        GameStyleFl.getTabLayout(expandedPanelState.host).setTextSelectColor(color);
        GameStyleFl.getTabLayout(expandedPanelState.host).setTextUnselectColor(Color.WHITE);
        GameStyleFl.getTabLayout(expandedPanelState.host).setIndicatorColor(color);

        expandedPanelState.headerView.setVisibility(View.VISIBLE);
        expandedPanelState.headerView.setBackgroundColor(bgColor);
        GameStyleFl.getFooterView(expandedPanelState.host).setBackgroundColor(bgColor);

        RoundViewDelegate bottomBarDelegate =
                ((RoundLinearLayout) expandedPanelState.host.findViewById(R.id.layout_app_bottom_bar)).delegate;
        // Bottom bar gets bgColor at alpha 204 ((int) (0.8 * 255)), and solid bgColor when
        // pressed.
        bottomBarDelegate.setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, (int) (0.8f * 0xFF)));
        bottomBarDelegate.setPressedBackgroundColor(bgColor);

        TextView firstBottomButton = (TextView) expandedPanelState.host.findViewById(R.id.tv_app_bottom_btn1);
        TextView secondBottomButton = (TextView) expandedPanelState.host.findViewById(R.id.tv_app_bottom_btn2);
        firstBottomButton.setTextColor(ResourceUtil.loadColor(R.color.grey8));
        secondBottomButton.setTextColor(ResourceUtil.loadColor(R.color.grey8));

        // For H5 games the evaluate button takes white text on btnbgColor. Otherwise the download
        // button is styled with btnbgColor and a label built from the game size.
        if (GameStyleFl.getGameDetailInfo(expandedPanelState.host).getGameBasicInfo().isH5Game()) {

            RoundTextView inSubContentEvaluateAdd = (RoundTextView) expandedPanelState.host.findViewById(R.id.tv_me_evaluate_add);
            inSubContentEvaluateAdd.setTextColor(ResourceUtil.loadColor(R.color.common_white));
            inSubContentEvaluateAdd.delegate.setBackgroundColor(btnbgColor);
        } else {
            GameStyleFl.getDownloadButton(expandedPanelState.host).setDownloadBtnDetailStyle(
                    btnbgColor,
                    ResourceUtil.getString(R.string.game_detail_btn_complete_info,
                            GameStyleFl.getGameDetailInfo(expandedPanelState.host).getGameBasicInfo().getGameSize()));
        }

        GameStyleFl.loadPagers(expandedPanelState.host, color, bgColor);

        // Same tab counters as the collapsed state but drawn in green: tab 0 is zeroed and hidden,
        // and tabs 1 to 3 show the welfare, message and trade totals.
        int tabCountColor = ResourceUtil.loadColor(R.color.green2);
        GameStyleFl.getTabLayout(expandedPanelState.host).setTabCount(0, 0, tabCountColor);

        GameStyleFl.getTabLayout(expandedPanelState.host).hideTabCount(0);

        GameStyleFl.getTabLayout(expandedPanelState.host).setTabCount(1,
                GameStyleFl.getGameDetailInfo(expandedPanelState.host).getTotalWelfare(), tabCountColor);
        GameStyleFl.getTabLayout(expandedPanelState.host).setTabCount(2,
                GameStyleFl.getGameDetailInfo(expandedPanelState.host).getTotalMsg(), tabCountColor);
        GameStyleFl.getTabLayout(expandedPanelState.host).setTabCount(3,
                GameStyleFl.getGameDetailInfo(expandedPanelState.host).getTotalTrade(), tabCountColor);

        // originalBitmap is the blur source. With async set, the result arrives in
        // BlurredImageCallback, which flips it and puts it on the overlay and the background
        // image.
        try {
            BlurRequest blurRequest = BlurBuilder.create(GameStyleFl.getActivity(expandedPanelState.host))
                    .color(backgroundColor)
                    .radius(blurredLevel)
                    .sampling(downScaleLevel);
            BlurredImageCallback blurredImageCallback = new BlurredImageCallback(this);
            blurRequest.async = true;
            blurRequest.listener = blurredImageCallback;
            blurRequest.from(originalBitmap).into(expandedPanelState.backgroundImage);
        } catch (Exception e) {
            // If building or starting the blur throws, the content is hidden and the error view is
            // shown instead.
            GameStyleFl.getContentView(expandedPanelState.host).setVisibility(View.GONE);
            GameStyleFl.getErrorView(expandedPanelState.host).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // Reacts only while the host still has an activity: it shows a failure toast and finishes
        // that activity.
        if (GameStyleFl.getActivity(expandedPanelState.host) != null) {
            GameStyleFl.getActivity(expandedPanelState.host);
            UiUtils.showToast("解析失败，请重新进入");
            GameStyleFl.getActivity(expandedPanelState.host).finish();
        }
    }
}
