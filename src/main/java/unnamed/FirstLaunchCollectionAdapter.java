/*
 * Binds each GameInfo row of the first-launch collection dialog. It fills in the game's basic
 * info, opens the game's details on row click, and sets the download button's state from
 * GameDataService. The button state then decides what GameDownloadButtonListener does on click.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.dialog.FirstLaunchGameCollectionDialog;

import java.util.List;

public final class FirstLaunchCollectionAdapter extends BaseItemAdapter {
    final FirstLaunchGameCollectionDialog dialog;

    public FirstLaunchCollectionAdapter(FirstLaunchGameCollectionDialog firstLaunchGameCollectionDialog, Context context, List list) {
        super(context, R.layout.game_common_item, list);
        this.dialog = firstLaunchGameCollectionDialog;
    }

    @Override
    public final void convert(CommonViewHolder2 commonViewHolder2, int position, Object item) {
        GameInfo gameInfo = (GameInfo) item;
        GameCardBinder.bindGameBasicCompact(this.dialog.getActivity(), commonViewHolder2, gameInfo);
        // Taps on the info area go to the detail screen, while the download button gets its own
        // listener below.
        commonViewHolder2.setOnClickListener(R.id.id_info_item, new ChannelGameDetailClickListener(this, gameInfo));
        DownloadProgressBtn downloadProgressBtn = (DownloadProgressBtn) commonViewHolder2.getView(R.id.id_btn_download);
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameInfo.getGameId());
        if (downloadInfo != null) {
            downloadProgressBtn.setState(downloadInfo.state);
            // The float progress is truncated, so for example 42.9 becomes 42.
            downloadProgressBtn.setProgress((int) downloadInfo.progress);
        } else {
            // A game with no download record gets state 3, which GameDownloadButtonListener
            // handles the same as state 2 by starting a download.
            downloadProgressBtn.setState(3);
        }
        // An installed game is set to 4 whatever its download record says, and a click then starts
        // the game.
        if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(gameInfo.getGameBundleId())) {
            downloadProgressBtn.setState(4);
        }
        downloadProgressBtn.setOnProgressBtnClickListener(new GameDownloadButtonListener(this, gameInfo));
    }
}
