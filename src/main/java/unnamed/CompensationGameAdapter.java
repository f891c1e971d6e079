/*
 * Fills compensation game list rows from GameInfo items: icon, name, first category and a discount
 * badge, then sets a row click listener that carries the game. Each view is looked up by id and
 * skipped when it is absent. The badge shows either the original discount on the plain label, or a
 * special discount on the discount label together with a visible tab.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.model.GameInfo;

public final class CompensationGameAdapter extends BaseRecyclerAdapter {

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching it to the parent; RecyclerView attaches it itself.
        return new CompensationViewHolder(this, inflater.inflate(R.layout.item_compensation_game, parent, false));
    }

    final CompensationActivity activity;
    /**
     * Used for image loading during binding.
     */
    Context context;

    public CompensationGameAdapter(CompensationActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object object) {
        CompensationViewHolder viewHolder = (CompensationViewHolder)holder;
        GameInfo game = (GameInfo)object;
        Context context = this.context;
        // All view filling is skipped if the game, the holder or the context is null. The click
        // listener further down is set outside this check.
        if (game != null && viewHolder != null && context != null) {
            SimpleDraweeView iconView = (SimpleDraweeView)viewHolder.getView(R.id.compensation_icon);
            if (iconView != null) {
                ManagerRegistry.get(ImageLoader.class).loadGameIcon(context, game.getIconUrl(), iconView);
            }

            TextView nameView = (TextView)viewHolder.getView(R.id.game_name);
            if (nameView != null) {
                nameView.setText(game.getGameName());
            }

            // 更新游戏分类
            TextView categoryText = (TextView) viewHolder.getView(R.id.game_category);
            // The category is a comma-separated list, and only its first entry is shown, so
            // "RPG,Action" becomes "RPG". An empty category leaves the view's text unchanged.
            if (categoryText != null && !TextUtils.isEmpty(game.getGameCategory())) {
                categoryText.setText(game.getGameCategory().split(",")[0]);
            }

            // 更新折扣信息
            TextView textView_discount = (TextView)viewHolder.getView(R.id.game_discount);
            TextView tab = (TextView)viewHolder.getView(R.id.game_tab);
            if (textView_discount != null) {
                // Neither a limited-time nor a recharge discount is set, so the tab is hidden and
                // the badge falls back to the original discount.
                if (StringUtil.isEmpty(game.getLimitDiscount()) && StringUtil.isEmpty(game.getRechargeDiscount())) {
                    if (tab != null) {
                        tab.setVisibility(View.GONE);
                    }
                    // 原价（10.0折）时隐藏折扣标签
                    if ("10.0".equals(game.getOriginDiscount())) {
                        textView_discount.setVisibility(View.GONE);
                    } else {
                        textView_discount.setVisibility(View.VISIBLE);
                        textView_discount.setBackgroundResource(R.drawable.label);
                    }
                    // The text is set even when the badge is hidden.
                    textView_discount.setText(ResourceUtil.getString(R.string.global_discount_format_str, game.getOriginDiscount()));
                } else {
                    if (tab != null) {
                        tab.setVisibility(View.VISIBLE);
                    }
                    // Either special discount shows the tab and switches the badge to the
                    // discount_label background.
                    textView_discount.setVisibility(View.VISIBLE);
                    textView_discount.setBackgroundResource(R.drawable.discount_label);
                    // 优先显示限时抢
                    if (StringUtil.isEmpty(game.getLimitDiscount())) {
                        textView_discount.setText(ResourceUtil.getString(R.string.global_discount_format_str, game.getRechargeDiscount()));
                    } else {
                        textView_discount.setText(ResourceUtil.getString(R.string.global_discount_format_str, game.getLimitDiscount()));
                    }
                }
            }
        }

        // 设置item点击事件
        viewHolder.itemView.setOnClickListener(new CompensationGameItemClickListener(this, game));
    }
}
