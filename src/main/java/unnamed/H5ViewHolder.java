/*
 * Row holder for H5 games in the search list, keeping a link to its adapter.
 */
package unnamed;

import android.view.View;

final class H5ViewHolder extends CommonViewHolder2 {
    final SearchGameAdapter owner;

    public H5ViewHolder(SearchGameAdapter owner, View rootView) {
        super(rootView);
        this.owner = owner;
    }
}
