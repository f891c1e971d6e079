/*
 * Tap handler for the load-more footer. Only in the failed state 3 does it reset the state to 1
 * and rebind the footer, so that the next bind issues a new load request.
 */
package unnamed;

import android.view.View;

/*package*/
final class LoadMoreClickListener implements View.OnClickListener {

    final SectionMultiTypeAdapter adapter;

    LoadMoreClickListener(SectionMultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // state 3: failed, 2: loading, 1: waiting for a request
        if (this.adapter.loadMoreState.state == 3
                && this.adapter.loadMoreState.state != 2) {
            this.adapter.loadMoreState.state = 1;
            this.adapter.notifyItemChanged(this.adapter.loadMorePosition);
        }
    }
}
