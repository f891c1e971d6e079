/*
 * Keeps a row's arrow and its bound record in step with the expandable layout's animation.
 */
package unnamed;

import net.cachapa.expandablelayout.ExpandableLayout;

import android.util.Log;

final class ExpansionListener implements ExpandableLayout.OnExpansionUpdateListener {
    final ExchangeRecordViewHolder holder;

    ExpansionListener(ExchangeRecordViewHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public final void onExpansionUpdate(float f, int i) {
        Log.d("ExchangeRecordFragment", "onExpansionUpdate: " + f + "; " + i);
        // The fraction runs from 0 when collapsed to 1 when expanded, so the arrow turns linearly
        // up to 90 degrees; 0.5 gives 45.
        this.holder.arrowIcon.setRotation(90.0f * f);
        // state 3 is the fully expanded state
        this.holder.info.setExpand(i == 3);
    }
}
