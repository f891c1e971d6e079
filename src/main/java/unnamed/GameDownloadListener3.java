/*
 * Refreshes rows of HomeImageProvider as download events arrive. Each handler finds the first
 * on-screen holder bound to the event's game and asks the adapter to rebind that position, and the
 * rebind reads the latest download state from GameDataService. Only attached holders are searched,
 * so a row off screen picks up the state when it is next bound. The provider registers this
 * listener with EventCenter only while it is attached.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

final class GameDownloadListener3 implements IGameEvent.IGameDownloadEvent {
  final HomeImageProvider owner;

  GameDownloadListener3(HomeImageProvider owner) {
    this.owner = owner;
  }

  @Override
  public final void onGameDownloadFailure(int gameId, int extra, int statusCode, String message) {
    // A failure also shows the request error before the row refresh.
    UiUtils.showRequestError(owner.activity, statusCode, message);

    for (GameItemViewHolder2 holder : owner.attachedHolders) {
      if (holder.gameId == gameId) {
        owner.getAdapter().notifyItemChanged(holder.getAdapterPosition());
        // Stops at the first match, so if two attached rows show the same game only one is
        // refreshed.
        break;
      }
    }
  }

  @Override
  public final void onGameDownloadSuccess(int gameId) {
    for (GameItemViewHolder2 holder : owner.attachedHolders) {
      if (holder.gameId == gameId) {
        owner.getAdapter().notifyItemChanged(holder.getAdapterPosition());
        break;
      }
    }
  }

  @Override public final void onGameDownloadProgress(int gameId, float progress, String size, String speed) {
    for (GameItemViewHolder2 holder : owner.attachedHolders) {
      if (holder.gameId == gameId) {
        owner.getAdapter().notifyItemChanged(holder.getAdapterPosition());
        break;
      }
    }
  }

  /**
   * Restart events change no row here.
   */
  @Override public final void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {

  }

  @Override public final void onGameDownloadPause(int gameId) {
    for (GameItemViewHolder2 holder : owner.attachedHolders) {
      if (holder.gameId == gameId) {
        owner.getAdapter().notifyItemChanged(holder.getAdapterPosition());
        break;
      }
    }
  }

  @Override public final void onGameDownloadStateChange(int gameId) {
    for (GameItemViewHolder2 holder : owner.attachedHolders) {
      if (holder.gameId == gameId) {
        owner.getAdapter().notifyItemChanged(holder.getAdapterPosition());
        break;
      }
    }
  }
}
