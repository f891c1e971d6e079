/*
 * Relays GameDataService download events to a GameListAdapter2. For success, state change,
 * progress, failure and pause, it finds the attached holder bound to the event's game ID and asks
 * the underlying adapter to rebind that position, which rereads the download info in bindGameItem.
 * Restart events are ignored.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

final class GameDownloadListener2 implements IGameEvent.IGameDownloadEvent {
    final GameListAdapter2 adapter;

    GameDownloadListener2(GameListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onGameDownloadSuccess(int gameId) {
        // Only holders now attached are listed, so events for scrolled-off games are dropped;
        // those rows read fresh state when bound again. The loop stops at the first match.
        for (GameItemViewHolder holder : adapter.attachedHolders) {
            if (holder.gameId == gameId) {
                adapter.getAdapter().notifyItemChanged(holder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    public final void onGameDownloadStateChange(int gameId) {
        for (GameItemViewHolder holder : adapter.attachedHolders) {
            if (holder.gameId == gameId) {
                adapter.getAdapter().notifyItemChanged(holder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    public final void onGameDownloadProgress(int gameId, float progress, String downloadInfo, String sizeInfo) {
        // The progress and text arguments are not used; the rebind fetches progress from the
        // stored download info.
        for (GameItemViewHolder holder : adapter.attachedHolders) {
            if (holder.gameId == gameId) {
                adapter.getAdapter().notifyItemChanged(holder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    public final void onGameDownloadFailure(int gameId, int errorScene, final int code, String msg) {
        // The error is shown even when no attached row matches the game.
        UiUtils.showRequestError(adapter.context, code, msg);
        for (GameItemViewHolder holder : adapter.attachedHolders) {
            if (holder.gameId == gameId) {
                adapter.getAdapter().notifyItemChanged(holder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    public final void onGameDownloadPause(int gameId) {
        for (GameItemViewHolder holder : adapter.attachedHolders) {
            if (holder.gameId == gameId) {
                adapter.getAdapter().notifyItemChanged(holder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    public final void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {

    }

}
