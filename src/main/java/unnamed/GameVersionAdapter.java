/*
 * Binds a game's version row: version, update time, package size and platform, with book entries
 * hiding version and size. The layout comes from the first constructor argument, 0 for the light
 * one and any other value for the dark one.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailNewInfo;

public final class GameVersionAdapter extends BaseRecyclerAdapter {
    private int layoutType;
    private boolean showSize;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        GameDetailNewInfo.GameBase gameBase = (GameDetailNewInfo.GameBase)item;
        if(gameBase.isBook()) {
            holder.setVisible(R.id.game_version_container, false);
        }
        else {
            holder.setText(R.id.game_version, gameBase.getVersion());
            holder.setVisible(R.id.game_version_container, true);
        }

        holder.setText(R.id.game_update_time, DateUtil.formatTime(gameBase.getTime()));
        // The size row is hidden when the constructor's boolean flag is true or the game is a
        // book, so it shows only for non-book games with the flag false.
        if(showSize || gameBase.isBook()) {
            holder.setVisible(R.id.size_container, false);
        }
        else {
            holder.setVisible(R.id.size_container, true);
            holder.setText(R.id.game_size, ResourceUtil.getFormattedString(R.string.game_size, gameBase.getSize()));
        }

        String ver_str;
        if(gameBase.isH5()) {
            ver_str = "H5";
        }
        else {
            ver_str = "Android";
        }

        holder.setText(R.id.game_system, ver_str);
    }

    public GameVersionAdapter(int screenOrientation, boolean isPortrait) {
        // Only compared with 0 in onCreateViewHolder; no other value has its own layout.
        layoutType = screenOrientation;
        showSize = isPortrait;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutId = R.layout.game_detail_desc_image_base_dark;
        if(layoutType == 0) {
            layoutId = R.layout.game_detail_desc_image_base;
        }

        return new CommonViewHolder2(inflater.inflate(layoutId, parent, false));
    }
}
