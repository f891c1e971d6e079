/*
 * Row holder type that H5GameListAdapter casts its holders to.
 */
package unnamed;

import android.view.View;

final class H5GameListHolder extends CommonViewHolder2 {
    H5GameListHolder(View itemView) {
        super(itemView);
    }
}
