/*
 * Binds each game-service entry in a recommendation row to a list item view. It fills the shared
 * card fields, the service name and a special discount tag background. It also stores the game id
 * and name as view tags, and the parent adapter reads them back when an item is clicked.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.List;

final class GameServiceItemAdapter extends ViewHolderBinder {
    final GameServiceRecommAdapter parent;

    GameServiceItemAdapter(GameServiceRecommAdapter parent, List list) {
        super(R.layout.game_service_recomm_item_list, list);
        this.parent= parent;
    }

    @Override
    public void convert(int position, Object item, CommonViewHolder holder) {
        GameServiceInfo info= (GameServiceInfo) item;
        GameCardBinder.bindServiceInfo(parent.context, holder, info);
        holder.getView(R.id.game_discount).setBackgroundResource(R.drawable.rank_discount_tag_special);
        holder.setText2(R.id.service_name, info.getGameServiceName());
        // GameServiceRecommAdapter.onClick casts this tag to Integer and the name tag to String,
        // so the stored types must match.
        holder.itemView.setTag(R.id.game_id, info.getGameId());
        holder.itemView.setTag(R.id.game_name, info.getGameName());
        // One parent instance handles clicks for every item and tells them apart only by the tags
        // above.
        holder.itemView.setOnClickListener(parent);
    }
}
