/*
 * Row holder for attention-type games in the search list, keeping a link to its adapter.
 */
package unnamed;

import android.view.View;

final class AttentionViewHolder extends CommonViewHolder2 {
    final SearchGameAdapter owner;

    public AttentionViewHolder(SearchGameAdapter owner, View rootView) {
        super(rootView);
        this.owner = owner;
    }
}
