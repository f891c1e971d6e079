/*
 * Typed CommonViewHolder2 subclass that H5GameInfoProvider creates and casts its rows to.
 */
package unnamed;

import android.view.View;

final class H5GameInfoViewHolder extends CommonViewHolder2 {
    H5GameInfoViewHolder(View itemView) {
        super(itemView);
    }
}
