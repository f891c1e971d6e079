/*
 * Receives one booking game's follow click from BookingFollowClickListener.
 */
package unnamed;

import com.fenrelor.syb.model.BookingGameInfo;

public interface BookingFollowCallback {
    void onFollowClick(BookingGameInfo bookingGameinfo);
}
