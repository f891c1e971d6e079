/*
 * Handles a tap on the first screenshot when a video exists: logs a statistics event chosen by the
 * owning GameInfoAdapter's source tag, then opens the video player with the URL and game name held
 * by the image adapter.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

final class GameVideoClickListener implements View.OnClickListener {
    final GameImageAdapter itemAdapter;

    GameVideoClickListener(GameImageAdapter gameImageAdapter) {
        itemAdapter = gameImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        if("from_normal_book_game_detail".equals(itemAdapter.owner.sourceTag)) {
            StatisticsUtil.logEvent("event_book_detail_video");
        }
        else {
            StatisticsUtil.logEvent("event_detail_video_play");
        }

        NavigationUtil.getInstance().toPlayVideo(itemAdapter.owner.activity, itemAdapter.videoUrl, itemAdapter.gameName);
    }
}
