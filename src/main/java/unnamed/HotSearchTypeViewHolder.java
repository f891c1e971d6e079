/*
 * Plain holder for one hot-search category row, adding nothing to CommonViewHolder2.
 */
package unnamed;

import android.view.View;

final class HotSearchTypeViewHolder extends CommonViewHolder2 {

    HotSearchTypeViewHolder(View root) {
        super(root);
    }
}
