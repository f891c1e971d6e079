/*
 * Relays game download events to HomeVideoAdapter's rows. For each progress, pause, state change,
 * success or failure event, it finds the first currently attached holder whose gameId matches and
 * notifies a change at that holder's adapter position, so the row's download button can be
 * redrawn. Only holders in attachedHolders are searched, so events for games not on screen touch
 * no row. Restart events are ignored. The adapter registers this one instance on attach.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

final class DownloadEventListener implements IGameEvent.IGameDownloadEvent
{
    final HomeVideoAdapter adapter;

    DownloadEventListener(HomeVideoAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onGameDownloadFailure(int gameId, int speed, int errorType, String message)
    {
        // The error is reported through the adapter's activity before the row search, so it
        // appears even when no attached row shows that game.
        UiUtils.showRequestError(adapter.activity, errorType, message);
        // break stops at the first match; any other attached holder with the same gameId is left
        // as it was.
        for (HomeVideoViewHolder homeVideoViewHolder : adapter.attachedHolders)
        {
            if (homeVideoViewHolder.gameId == gameId)
            {
                adapter.getAdapter().notifyItemChanged(homeVideoViewHolder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    public final void onGameDownloadSuccess(int gameId)
    {
        for (HomeVideoViewHolder homeVideoViewHolder : adapter.attachedHolders)
        {
            if (homeVideoViewHolder.gameId == gameId)
            {
                adapter.getAdapter().notifyItemChanged(homeVideoViewHolder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    public final void onGameDownloadRestart(GameDownloadInfo info)
    {

    }

    @Override
    public final void onGameDownloadProgress(int gameId, float percent, String speedString, String desp)
    {
        for (HomeVideoViewHolder homeVideoViewHolder : adapter.attachedHolders)
        {
            if (homeVideoViewHolder.gameId == gameId)
            {
                adapter.getAdapter().notifyItemChanged(homeVideoViewHolder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    public final void onGameDownloadPause(int gameId)
    {
        for (HomeVideoViewHolder homeVideoViewHolder : adapter.attachedHolders)
        {
            if (homeVideoViewHolder.gameId == gameId)
            {
                adapter.getAdapter().notifyItemChanged(homeVideoViewHolder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    public final void onGameDownloadStateChange(int gameId)
    {
        for (HomeVideoViewHolder homeVideoViewHolder : adapter.attachedHolders)
        {
            if (homeVideoViewHolder.gameId == gameId)
            {
                adapter.getAdapter().notifyItemChanged(homeVideoViewHolder.getAdapterPosition());
                break;
            }
        }
    }
}
