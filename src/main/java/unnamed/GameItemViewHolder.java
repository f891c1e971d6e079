/*
 * Caches the download button, container and icon views of a game row, plus the ID of the game last
 * bound to it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public final class GameItemViewHolder extends CommonViewHolder2 {
    /**
     * Set in bindGameItem and matched by GameDownloadListener2 to find the row for a download
     * event; it keeps its old value when binding is skipped.
     */
    int gameId;
    DownloadProgressBtn downloadButton;
    RelativeLayout container;
    ImageView iconView;

    public GameItemViewHolder(View view) {
        super(view);
        this.downloadButton = (DownloadProgressBtn) view.findViewById(R.id.vm_download_button);
        this.container = (RelativeLayout) view.findViewById(R.id.fl_game_container);
        this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
    }
}
