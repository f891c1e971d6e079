/*
 * Row view holder for H5 game search results, keeping the item adapter that created it.
 */
package unnamed;

import android.view.View;

final class GameSearchH5ViewHolder extends CommonViewHolder2 {
    final GameSearchItemAdapter adapter;

    public GameSearchH5ViewHolder(GameSearchItemAdapter gameSearchItemAdapter, View view) {
        super(view);
        this.adapter = gameSearchItemAdapter;
    }
}
