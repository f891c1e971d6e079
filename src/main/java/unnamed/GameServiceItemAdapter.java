package unnamed;

import com.fenrelor.syb.model.GameServiceInfo;

import java.util.List;

final class GameServiceItemAdapter extends ViewHolderBinder {
    final GameServiceRecommAdapter parent;

    GameServiceItemAdapter(GameServiceRecommAdapter parent, List list) {
        super(2130903195, list);
        this.parent= parent;
    }

    @Override
    public void convert(int position, Object item, CommonViewHolder holder) {
        GameServiceInfo info= (GameServiceInfo) item;
        GameCardBinder.bindServiceInfo(parent.context, holder, info);
        holder.getView(2131623953).setBackgroundResource(2130837681);
        holder.setText2(2131624555, info.getGameServiceName());
        // GameServiceRecommAdapter.onClick reads these tags back under the same keys. Changing a
        // key on only one side breaks item clicks.
        holder.itemView.setTag(2131623957, info.getGameId());
        holder.itemView.setTag(2131623959, info.getGameName());
        holder.itemView.setOnClickListener(parent);
    }
}
