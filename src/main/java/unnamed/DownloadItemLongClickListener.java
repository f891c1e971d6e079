/*
 * Handles a long press on a download list item by asking the fragment to show its change-URL
 * download dialog for the pressed game.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.model.GameDownloadInfoProvider;
import com.fenrelor.syb.model.GameInfo;

public final class DownloadItemLongClickListener implements GameDownloadInfoProvider.OnItemLongClickListener {
    final DownLoadGameFragment fragment;

    public DownloadItemLongClickListener(DownLoadGameFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onLongClick(View view, GameInfo gameInfo) {
        fragment.showChangeUrlDownloadDialog(gameInfo);
        // Returns true to report the long press as handled.
        return true;
    }
}
