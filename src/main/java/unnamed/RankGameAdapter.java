/*
 * Ranking list adapter that reuses GameItemAdapter's game binding and adds the rank number to each
 * row.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

public class RankGameAdapter extends GameItemAdapter {
    public RankGameAdapter(Activity activity) {
        // Passes a fixed label string to the parent constructor.
        super(activity, "排行榜");
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        bindGame(holder, (GameInfo) data);
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.list_item_top_game, parent, false));
    }

    @Override
    protected final void bindGame(@NonNull CommonViewHolder2 holder, @NonNull GameInfo gameinfo) {
        super.bindGame(holder, gameinfo);
        // Appending an empty string turns the rank into text, so rank 3 shows as "3".
        holder.setText(R.id.tv_rank_id, gameinfo.getRank() + "");
    }
}
