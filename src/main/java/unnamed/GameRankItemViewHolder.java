/*
 * Row holder for GameRankItemAdapter; its views are fetched by id through the inherited getView.
 */
package unnamed;

import android.view.View;

final class GameRankItemViewHolder extends CommonViewHolder2 {
    final GameRankItemAdapter owner;

    public GameRankItemViewHolder(final GameRankItemAdapter owner, final View view) {
        super(view);
        this.owner = owner;
    }
}
