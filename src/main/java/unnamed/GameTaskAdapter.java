/*
 * Binds one game-task card: a completion count with its leading part highlighted, a background
 * image, an optional description web page, and game details. The details come from the gameInfo
 * set on the adapter. gameInfo and showBadge are adapter-wide fields read on each bind, so
 * changing them affects only rows bound afterwards. The last bound holder is kept in holder, and
 * the click listener, web view client and chrome client all receive the adapter itself.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameTaskDetailInfo;

public final class GameTaskAdapter extends BaseRecyclerAdapter {
    /**
     * This field is overwritten with the holder passed in on every bind with non-null data.
     */
    GameTaskViewHolder holder;
    /**
     * This field is read on every bind and at click time, so all cards show and open the same
     * game. While it is null, the title, discount, icon and info are left as they were.
     */
    public GameInfo gameInfo;
    /**
     * When true, each card bound afterwards shows its overlay layout. When false, the overlay is
     * hidden.
     */
    public boolean showBadge;
    private String webUrl;
    Context context;

    public GameTaskAdapter(Context context) {
        this.gameInfo = null;
        this.webUrl = "https://tg.example/channel/app/info/gamemission.html?id=42";
        this.showBadge = false;
        this.context = context;
    }

    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        GameTaskViewHolder taskViewHolder = (GameTaskViewHolder) holder;
        GameTaskDetailInfo gameTaskDetailInfo = (GameTaskDetailInfo) data;
        if (gameTaskDetailInfo != null) {
            this.holder = taskViewHolder;

            SpannableStringBuilder countStringBuilder;

            // The span colors every character except the last four of the formatted count string.
            // For a 10-character string, characters 0 to 5 are colored. A string shorter than four
            // characters gives a negative end, and setSpan throws.
            String scrollString = ResourceUtil.getString(R.string.gamemission_top_txt, Integer.valueOf(gameTaskDetailInfo.getCompleteNum()));
            countStringBuilder = new SpannableStringBuilder(scrollString);
            countStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_red)), 0, scrollString.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.holder.countView.setText(countStringBuilder);

            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, gameTaskDetailInfo.getBgUrl(), taskViewHolder.bgView);

            // With an empty description URL, the web view is not touched at all.
            if (!StringUtil.isEmpty(gameTaskDetailInfo.getDescUrl())) {
                String webUrl = gameTaskDetailInfo.getDescUrl();
                WebView webView = taskViewHolder.descWebView;
                webView.loadUrl(webUrl);
                webView.setWebViewClient(new GameTaskWebViewClient(this));

                webView.getSettings().setJavaScriptEnabled(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From Lollipop on, the default blocks http content inside an https page.
                    // Compatibility mode lets some of it load.
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }

                webView.setWebChromeClient(new GameTaskWebChromeClient(this));
                // 有缓存时优先使用缓存
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }

            // update game info
            GameInfo gameInfo = this.gameInfo;
            if (gameInfo != null && this.holder != null) {
                this.holder.titleView.setText(gameInfo.getGameName());
                TextView tagView = this.holder.discountView;
                String originDiscount;
                String limitDiscount;
                String rechargeDiscount;
                String clickDiscount;
                originDiscount = gameInfo.getOriginDiscount();
                limitDiscount = gameInfo.getLimitDiscount();
                rechargeDiscount = gameInfo.getRechargeDiscount();
                // When limit and recharge discounts are both blank, the origin discount is shown.
                // Otherwise limit wins over recharge. For example, limit "" and recharge "8.5"
                // show "8.5" in the template.
                if (StringUtil.isBlank(limitDiscount) && StringUtil.isBlank(rechargeDiscount)) {
                    // Only the exact string "10.0" hides the tag. "10" or a null origin still
                    // shows it.
                    if ("10.0".equals(originDiscount)) {
                        tagView.setVisibility(View.GONE);
                    } else {
                        tagView.setVisibility(View.VISIBLE);
                        tagView.setBackgroundResource(R.drawable.rect_blue_line_2);
                        tagView.setText(ResourceUtil.getString(R.string.disount_template, originDiscount));
                    }
                } else {
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setBackgroundResource(R.drawable.rect_blue_line_2);
                    if (StringUtil.isBlank(limitDiscount)) {
                        clickDiscount = rechargeDiscount;
                    } else {
                        clickDiscount = limitDiscount;
                    }
                    tagView.setText(ResourceUtil.getString(R.string.disount_template, clickDiscount));
                }
                ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, gameInfo.getIconUrl(), this.holder.iconView);
                String sizeString = ResourceUtil.getString(R.string.size_template, gameInfo.getGameSize());
                String gameCategory = gameInfo.getGameCategory();
                // String concatenation turns a null category into the text "null".
                this.holder.infoView.setText(sizeString +"|" + gameCategory);
            }

            // A new listener is attached on every bind. It reads adapter.gameInfo only when
            // clicked.
            this.holder.bgView.setOnClickListener(new GameTaskClickListener(this));
            if (this.showBadge) {
                this.holder.overlayLayout.setVisibility(View.VISIBLE);
            } else {
                this.holder.overlayLayout.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The view is inflated unattached because the RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.item_task_game, parent, false);
        return new GameTaskViewHolder(view);
    }
}
