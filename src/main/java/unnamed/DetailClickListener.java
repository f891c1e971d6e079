/*
 * Click listener that CompensationDetailAdapter sets on each detail row. Its onClick does nothing.
 */
package unnamed;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
    final CompensationDetailAdapter adapter;

    DetailClickListener(CompensationDetailAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public final void onClick(View view) {
    }
}
