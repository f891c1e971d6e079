/*
 * Finishes the VideoPlayActivity given to the constructor on every click, the same action
 * VideoPlayBackListener takes.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.VideoPlayActivity;

public final class VideoPlayCloseListener implements View.OnClickListener {

    final VideoPlayActivity activity;

    public VideoPlayCloseListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
