/*
 * Adapter for ranked game items: the generic bind and create hooks forward to the game item hooks,
 * which inflate the rank card layout and, after the base binding, fill in the rank number.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

/**
 * 排行榜通用adapter
 */
public class RankItemAdapter extends GameListAdapter2 {
	private Context context2;

	@Override
	protected void onBindViewHolder(@NonNull final CommonViewHolder2 viewHolder, @NonNull final Object item) {
		// The item must be a GameInfo and the holder one made by createGameItemHolder, otherwise
		// the casts fail.
		bindGameItem((GameItemViewHolder) viewHolder, (GameInfo) item);
	}

	@Override
	@NonNull
	protected CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater layoutInflater, @NonNull final ViewGroup viewGroup) {
		return createGameItemHolder(layoutInflater, viewGroup);
	}

	public RankItemAdapter(final Context context) {
		super(context,"排行榜");
       this.context2 = context;
    }

	@Override
	@NonNull
	protected final GameItemViewHolder createGameItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
		return new GameItemViewHolder(inflater.inflate(R.layout.item_game_rank_card, root, false));
	}

	@Override
	protected final void bindGameItem(@NonNull final GameItemViewHolder holder, @NonNull final GameInfo gameInfo) {
		super.bindGameItem(holder, gameInfo);
		TextView rankTv = (TextView) holder.getView(R.id.tv_rank);
		// getRank is shown as decimal text, so a rank of 3 reads "3"; the base binding runs first,
		// so this field is set last.
		rankTv.setText(String.valueOf(gameInfo.getRank()));
	}
}
