/*
 * Header holder for the discount section. It owns the horizontal inner list, set up once with
 * spacing and a left-to-right layout. It also handles clicks for the header, the more link and
 * each game row. Header and more clicks open the discount more page. Row clicks open the game's H5
 * or regular detail page from the tags set by DiscountLimitItemAdapter.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

final class DiscountLimitViewHolder extends CommonViewHolder2 implements View.OnClickListener {
    final DiscountLimitAdapter owner;
    final RecyclerView recyclerView;

    public DiscountLimitViewHolder(DiscountLimitAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // Both the more link and the header itself open the same page.
        itemView.findViewById(R.id.more).setOnClickListener(this);
        itemView.findViewById(R.id.discountHeader).setOnClickListener(this);
        this.recyclerView = (RecyclerView) itemView.findViewById(R.id.discountRecycler);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this, owner));
        recyclerView.setLayoutManager(new LinearLayoutManager(owner.context, LinearLayoutManager.HORIZONTAL, false));
        RecyclerStyler.apply(recyclerView);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
            case R.id.discountHeader:
                NavigationUtil.getInstance().toMorePageActivity(owner.context, ResourceUtil.getString(R.string.discount_more), 0);
                break;
            case R.id.itemDiscount:
                // Both tags must be set on the clicked row; a missing tag fails the unboxing cast.
                boolean h5Game = (boolean) v.getTag(R.id.tag_key_game_is_h5);
                int gameId = (int) v.getTag(R.id.tag_key_game_id);
                if (h5Game) {
                    NavigationUtil.getInstance().toH5Detail(owner.context, gameId, "发现-限时折扣");
                } else {
                    NavigationUtil.getInstance().toGameDetailInfo(owner.context, gameId, null, "发现-限时折扣");
                }
                break;
            // Clicks on any other id are ignored.
            default:
                break;
        }
    }
}
