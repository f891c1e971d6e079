/*
 * Binds one rank list's games into rows, up to seven as supplied by GameRankListAdapter, each
 * showing a name, an icon, a rank-number image and a discount badge. Each bind picks the badge
 * from the game's three discount fields and loads the icon through the shared ImageLoader. It also
 * attaches a GameRankItemClickListener, which reads rankTitle to choose its statistics event. The
 * outer adapter creates a new instance on every bind and assigns games before attaching it, since
 * getItemCount reads that list directly.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

import java.util.List;

final class GameRankItemAdapter extends RecyclerView.Adapter {
    /**
     * Row data. getItemCount and onBindViewHolder read it with no null check, so it must be
     * assigned before the adapter is attached.
     */
    List<GameInfo> games;
    /**
     * Title of the rank list. GameRankItemClickListener compares it against fixed titles to choose
     * which click event to log.
     */
    String rankTitle;
    final GameRankListAdapter owner;

    private GameRankItemAdapter(final GameRankListAdapter owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    GameRankItemAdapter(final GameRankListAdapter owner, final byte b) {
        this(owner);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new GameRankItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_rank, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final GameRankItemViewHolder gameRankItemViewHolder = (GameRankItemViewHolder)viewHolder;
        final GameInfo gameInfo = this.games.get(n);
        final TextView textView = (TextView)gameRankItemViewHolder.getView(R.id.game_discount);
        ((TextView)gameRankItemViewHolder.getView(R.id.game_name)).setText(gameInfo.getGameName());
        // Limit and recharge discounts take priority. The original discount decides the badge only
        // when both of them are empty.
        if (StringUtil.isEmpty(gameInfo.getLimitDiscount()) && StringUtil.isEmpty(gameInfo.getRechargeDiscount())) {
            // Visibility is set in every branch because holders are recycled and may still carry a
            // previous row's state.
            if ("10.0".equals(gameInfo.getOriginDiscount())) {
                textView.setVisibility(View.GONE);
            }
            else {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.rank_discount_tag);
                textView.setText(ResourceUtil.getString(R.string.game_discount, gameInfo.getOriginDiscount()));
            }
        }
        else {
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.rank_discount_tag_special);
            // A non-empty limit discount wins over the recharge discount when both are present.
            if (StringUtil.isEmpty(gameInfo.getLimitDiscount())) {
                textView.setText(ResourceUtil.getString(R.string.game_discount, gameInfo.getRechargeDiscount()));
            }
            else {
                textView.setText(ResourceUtil.getString(R.string.game_discount, gameInfo.getLimitDiscount()));
            }
        }
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.owner.activity, gameInfo.getIconUrl(), (SimpleDraweeView)gameRankItemViewHolder.getView(R.id.game_icon));
        gameRankItemViewHolder.itemView.setOnClickListener(new GameRankItemClickListener(this, gameInfo));
        // Rank image for position n. The outer adapter caps games at seven, matching the seven
        // entries of rankIcons, so n stays in range.
        gameRankItemViewHolder.getView(R.id.img_num).setBackgroundDrawable(this.owner.activity.getResources().getDrawable(this.owner.rankIcons[n]));
    }

    @Override
    public final int getItemCount() {
        return this.games.size();
    }
}
