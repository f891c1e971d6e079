/*
 * Game list adapter that keeps GameListAdapter2's binding and row layout, with the same create and
 * bind calls restated here. Because createGameItemHolder is final here, a further subclass may
 * change binding but not the row holder.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

/**
 * Uses only the two-argument parent constructor, so hideInstalled stays false and installed games
 * are bound like any other.
 */
public class SearchGameListAdapter extends GameListAdapter2 {

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object model) {
        bindGameItem((GameItemViewHolder) holder,(GameInfo) model);
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createGameItemHolder(inflater, parent);
    }

    public SearchGameListAdapter(Context context, String source) {
        super(context, source);
    }

    @NonNull
    @Override
    protected final GameItemViewHolder createGameItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_recycler_gamelist, parent, false);
        return new GameItemViewHolder(inflate);
    }

    @Override
    protected void bindGameItem(@NonNull GameItemViewHolder holder, @NonNull GameInfo gameInfo) {
        // Binding is unchanged from the parent, including the installed-game and download-state
        // handling.
        super.bindGameItem(holder,gameInfo);
    }
}
