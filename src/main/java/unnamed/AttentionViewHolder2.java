/*
 * View holder for the attention row, keeping the booking adapter that created it.
 */
package unnamed;

import android.view.View;

final class AttentionViewHolder2 extends CommonViewHolder2 {
    final BookingGameAdapter2 adapter;

    AttentionViewHolder2(BookingGameAdapter2 bookingGameAdapter2, View view) {
        super(view);
        this.adapter = bookingGameAdapter2;
    }
}
