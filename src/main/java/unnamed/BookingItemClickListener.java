/*
 * Opens the detail page of the game in one attention slot, passing false as the third argument.
 * Before that it logs a left-slot event for position 0 and a right-slot event for any other
 * position.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class BookingItemClickListener implements View.OnClickListener {
    final BookingGameAdapter2 adapter;
    final BookingGameInfo info;
    final int position;

    BookingItemClickListener(BookingGameAdapter2 bookingGameAdapter2, int i, BookingGameInfo bookingGameInfo) {
        this.adapter = bookingGameAdapter2;
        this.position = i;
        this.info = bookingGameInfo;
    }

    @Override
    public final void onClick(View v) {
        if (this.position == 0) {
            StatisticsUtil.trackEvent("event_attention_left_click");
        } else {
            StatisticsUtil.trackEvent("event_attention_right_click");
        }
        NavigationUtil.getInstance().toNewGameDetail(this.adapter.activity, this.info.getGameInfo().getGameId(), false);
    }
}
