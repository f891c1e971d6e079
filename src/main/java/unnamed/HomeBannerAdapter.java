/*
 * Binds the home banner item, which has a row of icon-and-label shortcuts built in code and up to
 * three activity images. Each bind clears and rebuilds the shortcut row from the bar list. Every
 * entry gets an equal share of the screen width less the side padding, plus a HomeBarClickListener
 * carrying its index. The activity list fills three fixed portrait views from the layout in order,
 * each with a HomeActClickListener. An empty list hides its container instead.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BarInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.HomeActInfo;
import com.fenrelor.syb.widget.RatioImageView;

public final class HomeBannerAdapter extends BaseRecyclerAdapter {
    /**
     * Used to create views in code, to read display metrics and resources, and as the navigation
     * source for the click listeners.
     */
    Activity activity;

    public HomeBannerAdapter(final Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup viewGroup) {
        return new HomeBannerViewHolder(this, inflater.inflate(R.layout.item_home_bar, viewGroup, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 commonViewHolder, @NonNull final Object o) {
        final HomeBannerViewHolder homeBannerViewHolder = (HomeBannerViewHolder) commonViewHolder;
        final HomeActBarInfo homeActBarInfo = (HomeActBarInfo) o;
        // A null item leaves the holder exactly as it was.
        if (homeActBarInfo != null) {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            // Screen width in pixels is needed to split the shortcut row evenly.
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Holders are recycled, so the previous bind's shortcuts must be removed first,
            // otherwise new ones would pile up after them.
            if (homeBannerViewHolder.bannerContainer.getChildCount() > 0) {
                homeBannerViewHolder.bannerContainer.removeAllViews();
            }
            if (!ListUtil.isEmpty(homeActBarInfo.getHomeBarInfoList())) {
                homeBannerViewHolder.bannerContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < homeActBarInfo.getHomeBarInfoList().size(); ++i) {
                    final BarInfo barInfo = homeActBarInfo.getHomeBarInfoList().get(i);
                    if (barInfo != null) {
                        // Each entry gets an equal share of the screen width minus 16dp on each
                        // side. For example, a 1080 px screen at density 3 with 4 entries gives
                        // (1080 - 96) / 4 = 246 px. Null entries are skipped but still counted in
                        // the divisor.
                        final int n = (displayMetrics.widthPixels - UiUtils.dpToPx(this.activity, 16.0f) * 2) / homeActBarInfo.getHomeBarInfoList().size();
                        final LinearLayout layout = new LinearLayout(this.activity);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        // -2 is WRAP_CONTENT, so the entry's height follows its icon and label.
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(n, -2);
                        // The 16dp side padding goes on the outer entries as a margin. A single
                        // entry matches i == 0 first, so it gets only the left margin.
                        if (i == 0) {
                            layoutParams.setMargins(UiUtils.dpToPx(this.activity, 16.0f), 0, 0, 0);
                        } else if (i == homeActBarInfo.getHomeBarInfoList().size() - 1) {
                            layoutParams.setMargins(0, 0, UiUtils.dpToPx(this.activity, 16.0f), 0);
                        }
                        layout.setLayoutParams(layoutParams);
                        final SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this.activity);
                        // Each icon's id comes from UiUtils.getResourceId with the name
                        // home_tab_menu_ followed by its index.
                        simpleDraweeView.setId(UiUtils.getResourceId(this.activity, StringUtil.format("home_tab_menu_%d", i)));
                        // Fixed 23 by 24 dp icon, centered horizontally, with 10dp of space above
                        // and 6dp below.
                        final LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(UiUtils.dpToPx(this.activity, 23.0f), UiUtils.dpToPx(this.activity, 24.0f));
                        iconParams.setMargins(0, UiUtils.dpToPx(this.activity, 10.0f), 0, UiUtils.dpToPx(this.activity, 6.0f));
                        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
                        simpleDraweeView.setLayoutParams(iconParams);
                        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.activity, barInfo.getIconUrl(), simpleDraweeView);
                        layout.addView(simpleDraweeView);
                        final TextView textView = new TextView(this.activity);
                        textView.setTextColor(this.activity.getResources().getColor(R.color.home_bar_text));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                        // Labels stay on one line and are cut with an ellipsis at the end when too
                        // long.
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setGravity(Gravity.CENTER);
                        final LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        labelParams.gravity = Gravity.CENTER_HORIZONTAL;
                        textView.setLayoutParams(labelParams);
                        textView.setText(barInfo.getName());
                        layout.addView(textView);
                        // The listener keeps the loop index i, so the logged position also counts
                        // any null entries that were skipped.
                        layout.setOnClickListener(new HomeBarClickListener(this, i, barInfo));
                        homeBannerViewHolder.bannerContainer.addView(layout);
                    }
                }
            } else {
                homeBannerViewHolder.bannerContainer.setVisibility(View.GONE);
            }
            if (!ListUtil.isEmpty(homeActBarInfo.getHomeActInfoList())) {
                homeBannerViewHolder.actContainer.setVisibility(View.VISIBLE);
                final RatioImageView ratioImageView = (RatioImageView) homeBannerViewHolder.getView(R.id.game_portrait_0);
                final RatioImageView secondPortrait = (RatioImageView) homeBannerViewHolder.getView(R.id.game_portrait_1);
                final RatioImageView thirdPortrait = (RatioImageView) homeBannerViewHolder.getView(R.id.game_portrait_2);
                // Only the first three entries reach a view; later entries leave imageView null
                // and are ignored.
                for (int j = 0; j < homeActBarInfo.getHomeActInfoList().size(); ++j) {
                    final HomeActInfo homeActInfo = homeActBarInfo.getHomeActInfoList().get(j);
                    ImageView imageView = null;
                    if (j == 0) {
                        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.activity, homeActInfo.getImageUrl(), ratioImageView);
                        imageView = ratioImageView;
                    } else if (j == 1) {
                        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.activity, homeActInfo.getImageUrl(), secondPortrait);
                        imageView = secondPortrait;
                    } else if (j == 2) {
                        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.activity, homeActInfo.getImageUrl(), thirdPortrait);
                        imageView = thirdPortrait;
                    }
                    if (imageView != null) {
                        imageView.setOnClickListener(new HomeActClickListener(this, j, homeActInfo));
                    }
                }
            } else {
                homeBannerViewHolder.actContainer.setVisibility(View.GONE);
            }
        }
    }
}
