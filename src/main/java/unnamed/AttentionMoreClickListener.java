/*
 * Handles the attention section's more button: it records a statistics event, then opens the
 * new-game list in the adapter's activity, passing 1.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

final class AttentionMoreClickListener implements View.OnClickListener {
    final BookingGameAdapter2 adapter;

    AttentionMoreClickListener(BookingGameAdapter2 bookingGameAdapter2) {
        this.adapter = bookingGameAdapter2;
    }

    @Override
    public final void onClick(View v) {
        StatisticsUtil.trackEvent("event_attention_more_click");
        NavigationUtil.getInstance().toNewGameList(this.adapter.activity, 1);
    }
}
