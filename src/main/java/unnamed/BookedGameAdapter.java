/*
 * Shows games in the booked-game row layout and otherwise keeps all of GameListAdapter's binding,
 * click and follow-event behaviour.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

public class BookedGameAdapter extends GameListAdapter {

    /**
     * Only the search-key constructor exists here, so callers must always supply a key, which may
     * be null.
     */
    public BookedGameAdapter(Context context, String searchKey) {
        super(context, searchKey);
    }


    /**
     * Marked final, so subclasses cannot swap the booked layout.
     */
    @Override
    @NonNull
    protected final GameViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GameViewHolder(this, inflater.inflate(R.layout.item_book_game_view, parent, false));
    }

    @Override
    @NonNull
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return this.inflateViewHolder(inflater, parent);
    }
}
