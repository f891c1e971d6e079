/*
 * Sends every download event except restart to BookRecommendAdapter.notifyGameChanged with the
 * event's id, so the adapter can refresh the matching item. A failure first shows the request
 * error in the adapter's context. Unlike DetailDownloadListener, it does no id filtering or record
 * lookup.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

final class ForwardingDownloadListener implements IGameEvent.IGameDownloadEvent
{
    final BookRecommendAdapter presenter;

    ForwardingDownloadListener(final BookRecommendAdapter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onGameDownloadFailure(final int gameId, final int downloadId, final int statusCode, final String statusMsg)
    {
        UiUtils.showRequestError(presenter.context, statusCode, statusMsg);
        presenter.notifyGameChanged(gameId);
    }

    @Override
    public final void onGameDownloadProgress(final int id, final float percent, final String speed, final String currentSize)
    {
        presenter.notifyGameChanged(id);
    }

    @Override
    public final void onGameDownloadRestart(final GameDownloadInfo downloadInfo)
    {
    }

    @Override
    public final void onGameDownloadPause(final int downloadId)
    {
        // Pause and state-change events pass a download id where the other events pass a game id,
        // and both go to the same method.
        presenter.notifyGameChanged(downloadId);
    }

    @Override
    public final void onGameDownloadStateChange(final int downloadId)
    {
        presenter.notifyGameChanged(downloadId);
    }

    @Override
    public final void onGameDownloadSuccess(int gameId)
    {
        presenter.notifyGameChanged(gameId);
    }
}
