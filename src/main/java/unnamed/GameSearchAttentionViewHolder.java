/*
 * Row view holder for attention-type search results, keeping the item adapter that created it.
 */
package unnamed;

import android.view.View;

final class GameSearchAttentionViewHolder extends CommonViewHolder2 {
    final GameSearchItemAdapter adapter;

    public GameSearchAttentionViewHolder(GameSearchItemAdapter gameSearchItemAdapter, View view) {
        super(view);
        this.adapter = gameSearchItemAdapter;
    }
}
