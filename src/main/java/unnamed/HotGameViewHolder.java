/*
 * Holds one hot-search game row and a reference to the adapter that created it.
 */
package unnamed;

import android.view.View;

final class HotGameViewHolder extends CommonViewHolder2 {
    final HotSearchGameAdapter adapter;

    public HotGameViewHolder(HotSearchGameAdapter hotSearchGameAdapter, View root) {
        super(root);
        this.adapter = hotSearchGameAdapter;
    }
}
