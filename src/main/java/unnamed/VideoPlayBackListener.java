/*
 * Closes the VideoPlayActivity given to the constructor by calling finish on each click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.VideoPlayActivity;

public final class VideoPlayBackListener implements View.OnClickListener {

    final VideoPlayActivity activity;

    public VideoPlayBackListener(VideoPlayActivity videoPlay) {
        activity = videoPlay;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
