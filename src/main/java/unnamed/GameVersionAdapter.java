package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.model.GameDetailNewInfo;

public final class GameVersionAdapter extends BaseRecyclerAdapter {
    private int layoutType;
    private boolean showSize;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        GameDetailNewInfo.GameBase gameBase = (GameDetailNewInfo.GameBase)item;
        // Book rows hide the version block and never set the version text.
        if(gameBase.isBook()) {
            holder.setVisible(0x7F0E02BA, false);
        }
        else {
            holder.setText(0x7F0E001C, gameBase.getVersion());
            holder.setVisible(0x7F0E02BA, true);
        }

        holder.setText(0x7F0E02BB, DateUtil.formatTime(gameBase.getTime()));
        // The size row shows only when showSize is false and the game is not a book.
        if(showSize || gameBase.isBook()) {
            holder.setVisible(0x7F0E02BC, false);
        }
        else {
            holder.setVisible(0x7F0E02BC, true);
            holder.setText(0x7F0E001A, ResourceUtil.getFormattedString(0x7F0800CE, gameBase.getSize()));
        }

        String ver_str;
        // The platform label is "H5" for H5 games and "Android" for everything else.
        if(gameBase.isH5()) {
            ver_str = "H5";
        }
        else {
            ver_str = "Android";
        }

        holder.setText(0x7F0E02BD, ver_str);
    }

    public GameVersionAdapter(int screenOrientation, boolean isPortrait) {
        layoutType = screenOrientation;
        showSize = isPortrait;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutId = 0x7F030092;
        // Only a layoutType of 0 switches to the other row layout; any other value keeps the
        // default.
        if(layoutType == 0) {
            layoutId = 0x7F030091;
        }

        return new CommonViewHolder2(inflater.inflate(layoutId, parent, false));
    }
}
