/*
 * Dialog button listener that opens VideoPlayActivity with the video's URL and name and the
 * go-on-play flag set, started through the owner's startActivity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenrelor.syb.client.game.VideoPlayActivity;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * "continue" button of the play-video-on-mobile-data dialog: opens the video player
 */
public final class PlayVideoClickListener implements DialogInterface.OnClickListener {
    final NavigationUtil owner;
    final Context context;
    final String url;
    final String videoName;

    public PlayVideoClickListener(NavigationUtil owner, Context context, String url, String videoName) {
        this.owner = owner;
        this.context = context;
        this.url = url;
        this.videoName = videoName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("extra_video_play_url", url);
        intent.putExtra("extra_video_play_name", videoName);
        intent.putExtra("extra_video_go_on_play", true);
        // The context saved at construction is used, not the dialog's own context.
        owner.startActivity(context, intent);
    }
}
