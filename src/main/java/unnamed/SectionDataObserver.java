/*
 * Marks the adapter's item count as stale on notifyDataSetChanged, so that its next getItemCount
 * recomputes the sections instead of returning the cached count.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/*package*/
final class SectionDataObserver extends RecyclerView.AdapterDataObserver {
    final SectionMultiTypeAdapter section;

    SectionDataObserver(SectionMultiTypeAdapter section) {
        this.section = section;
    }

    @Override
    public final void onChanged() {
        this.section.dataChanged = true;
    }
}
