package unnamed;

import android.view.View;

/**
 * Click on a row of a {@link TypedItemAdapter}.
 */
public interface ItemClickListener {
    void onItemClick(ItemViewHolder holder, View view, int position);
}
