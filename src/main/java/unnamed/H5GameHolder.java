/*
 * H5GameViewHolder with showFishing enabled, so the fishing game gets the game-hall button. It
 * uses the m_h5_game_list_item layout and takes binding and clicks from the base class.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

public class H5GameHolder extends H5GameViewHolder {

    public H5GameHolder(Activity activity, String sourceName) {
        super(activity, sourceName, true);
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.m_h5_game_list_item, parent, false));
    }

}
