/*
 * Handles a tap on a booking row's follow button by logging an analytics event named after the
 * game, then handing the item to the adapter's followListener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BookingGameInfo;

final class BookingFollowClickListener implements View.OnClickListener {

    final BookingGameAdapter adapter;
    final BookingGameInfo info;

    BookingFollowClickListener(BookingGameAdapter bookingGameAdapter, BookingGameInfo bookingGameInfo) {
        adapter = bookingGameAdapter;
        info = bookingGameInfo;
    }

    @Override
    public final void onClick(View v) {
        // If no listener is set, the tap does nothing at all. If the item or its game info is
        // null, the event log is skipped, but the callback still receives the item.
        if (adapter.followListener != null) {
            if (!(info == null) && !(info.getGameInfo() == null)) {
                StatisticsUtil.logEvent("enter_attention_game_click", info.getGameInfo().getGameName());
            }
            adapter.followListener.onFollowClick(info);
        }
    }
}
