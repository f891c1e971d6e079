/*
 * Holds one game row of the search list. Its views are found once here, and gameId is rewritten on
 * each bind so refreshDownload can match the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.DownloadProgressBtn;

final class GameViewHolder2 extends CommonViewHolder2 {
    final SearchGameAdapter owner;
    int gameId;
    final DownloadProgressBtn downloadBtn;
    RelativeLayout infoLayout;
    ImageView openButton;

    public GameViewHolder2(SearchGameAdapter owner, View rootView) {
        super(rootView);
        this.owner = owner;
        // These casts need the inflated layout to hold these ids with these view types.
        downloadBtn = (DownloadProgressBtn) rootView.findViewById(R.id.game_action_btn);
        infoLayout = (RelativeLayout) rootView.findViewById(R.id.game_info_layout);
        openButton = (ImageView) rootView.findViewById(R.id.btn_game_open_game);
    }
}
