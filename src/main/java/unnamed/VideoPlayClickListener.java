/*
 * Opens a booked game's video: it logs a play event, then asks navigation to play the game's video
 * URL, with the game name, in the adapter's activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class VideoPlayClickListener implements View.OnClickListener {
    final BookingGameAdapter2 adapter;
    final BookingGameInfo info;

    VideoPlayClickListener(BookingGameAdapter2 bookingGameAdapter2, BookingGameInfo bookingGameInfo) {
        this.adapter = bookingGameAdapter2;
        this.info = bookingGameInfo;
    }

    @Override
    public final void onClick(View v) {
        StatisticsUtil.trackEvent("event_book_video_play");
        NavigationUtil.getInstance().toPlayVideo(this.adapter.activity, this.info.getGameInfo().getVideoUrl(), this.info.getGameInfo().getGameName());
    }
}
