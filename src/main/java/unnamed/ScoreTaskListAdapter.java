/*
 * A GameListAdapter2 whose rows use the home game card layout, with the byte argument fixed at 0.
 * onCreateViewHolder delegates to createGameItemHolder, which is final, so a subclass can change
 * row creation only by overriding onCreateViewHolder.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.fenrelor.syb.R;

public class ScoreTaskListAdapter extends GameListAdapter2 {
    public ScoreTaskListAdapter(final Context context, final String s) {
        super(context, s, (byte) 0);
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup viewGroup) {
        return createGameItemHolder(inflater, viewGroup);
    }

    @NonNull
    @Override
    protected final GameItemViewHolder createGameItemHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup viewGroup) {
        return new GameItemViewHolder(inflater.inflate(R.layout.home_item_game_card, viewGroup, false));
    }
}
