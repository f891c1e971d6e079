/*
 * Plain RecyclerView holder for the top-up table rows that keeps a reference to its adapter.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class TopUpTableViewHolder extends RecyclerView.ViewHolder {

    final TopUpTableAdapter owner;

    TopUpTableViewHolder(TopUpTableAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

}
