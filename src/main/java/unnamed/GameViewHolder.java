/*
 * Game row holder carrying the last bound GameInfo and its owning adapter.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class GameViewHolder extends CommonViewHolder2 {
  GameInfo gameInfo;
  final GameListAdapter owner;


  public GameViewHolder(GameListAdapter owner, View itemView) {
    super(itemView);
    this.owner = owner;
  }
}
