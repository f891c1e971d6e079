/*
 * Updates the booking state of an on-screen game when a follow event arrives.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IFollowEvent;

import java.util.Iterator;
import java.util.List;

final class FollowEventListener implements IFollowEvent {
  final GameListAdapter adapter;

  FollowEventListener(GameListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onFollow(int gameId, boolean booked) {
    // Only holders currently attached to the window are in this list, so off-screen games are not
    // updated here.
    List<GameViewHolder> holders = this.adapter.viewHolders;
    Iterator iterator = holders.iterator();

    while (iterator.hasNext()) {
      GameViewHolder holder = (GameViewHolder) iterator.next();
      if (holder.gameInfo != null && holder.gameInfo.getGameId() == gameId) {
        holder.gameInfo.setUserBookingGame(booked);
        this.adapter.getAdapter().notifyItemChanged(holder.getAdapterPosition());
        // Stops after the first match, so at most one holder is refreshed per event.
        break;
      }
    }
  }
}
