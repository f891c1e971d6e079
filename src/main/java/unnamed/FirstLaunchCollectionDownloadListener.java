/*
 * Keeps the first-launch collection list in step with game download events. Failure, success,
 * progress, pause and state-change events each refresh the whole list, so every row re-reads its
 * download state in FirstLaunchCollectionAdapter.convert. Failures also show the error code and
 * message first. Restart events leave the list as it is.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchGameCollectionDialog;

public final class FirstLaunchCollectionDownloadListener implements IGameEvent.IGameDownloadEvent {
    final FirstLaunchGameCollectionDialog dialog;

    public FirstLaunchCollectionDownloadListener(FirstLaunchGameCollectionDialog firstLaunchGameCollectionDialog) {
        this.dialog = firstLaunchGameCollectionDialog;
    }

    @Override
    public final void onGameDownloadFailure(int i, int i2, int errorCode, String errorMsg) {
        UiUtils.showRequestError(this.dialog.getActivity(), errorCode, errorMsg);
        // Rebinds every row rather than just the affected game, because the event only carries ids
        // and the adapter looks state up per row.
        FirstLaunchGameCollectionDialog.getRecyclerView(this.dialog).getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onGameDownloadSuccess(int i) {
        FirstLaunchGameCollectionDialog.getRecyclerView(this.dialog).getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onGameDownloadProgress(int i, float f, String str, String str2) {
        // Fires on every progress tick, so each tick rebinds the whole list.
        FirstLaunchGameCollectionDialog.getRecyclerView(this.dialog).getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
    }

    @Override
    public final void onGameDownloadPause(int i) {
        FirstLaunchGameCollectionDialog.getRecyclerView(this.dialog).getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onGameDownloadStateChange(int i) {
        FirstLaunchGameCollectionDialog.getRecyclerView(this.dialog).getAdapter().notifyDataSetChanged();
    }
}
