/*
 * On click, opens the new-game detail screen through NavigationUtil, passing the adapter's
 * context, the row's game id and false. The item and its game info must be non-null at tap time,
 * or the lookup throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class BookingGameDetailClickListener implements View.OnClickListener {

    final BookingGameAdapter adapter;
    final BookingGameInfo info;

    BookingGameDetailClickListener(BookingGameAdapter bookingGameAdapter, BookingGameInfo bookingGameInfo) {
        adapter = bookingGameAdapter;
        info = bookingGameInfo;
    }

    @Override
    public final void onClick(View v) {
        NavigationUtil.getInstance().toNewGameDetail(adapter.context, info.getGameInfo().getGameId(), false);
    }
}
