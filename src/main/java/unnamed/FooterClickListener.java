/*
 * In the error state (3), a footer click returns the footer to the default state (1) and rebinds
 * it, which makes LoadMoreAdapter request loading again.
 */
package unnamed;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;

    FooterClickListener(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.footerState.state == 3 && adapter.footerState.state != 2) {
            adapter.footerState.state = 1;
            adapter.notifyItemChanged(adapter.footerPosition());
        }
    }
}
