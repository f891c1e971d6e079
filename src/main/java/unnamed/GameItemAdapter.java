/*
 * H5GameViewHolder variant that overrides only view creation, inflating m_h5_hot_game_item. Its
 * two-argument constructor leaves showFishing false, so fishing-game rows look like any other row.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

public class GameItemAdapter extends H5GameViewHolder{
    public GameItemAdapter(Activity activity, String sourceName) {
        super(activity, sourceName);
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.m_h5_hot_game_item, parent, false));
    }
}
