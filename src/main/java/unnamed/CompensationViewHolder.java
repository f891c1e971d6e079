/*
 * Row holder for CompensationGameAdapter. Its own onClick does nothing, because row taps go to the
 * CompensationGameItemClickListener set during binding.
 */
package unnamed;

import android.view.View;

final class CompensationViewHolder extends CommonViewHolder2 implements View.OnClickListener {

    CompensationViewHolder(CompensationGameAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
    }

     final CompensationGameAdapter adapter;
}
