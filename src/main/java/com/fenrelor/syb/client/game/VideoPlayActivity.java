/*
 * Plays one video full-screen with the JZVideoPlayer library. handleIntent reads the URL, title
 * and a go-on-play flag from the intent. onActivityCreate finds the player, and playVideo starts
 * playback by clicking the player's start button. onPause pauses a playing video and records that
 * in pausedForResume, onResume resumes only when that flag is set, and onDestroy releases all
 * players.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.os.Bundle;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;

import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.VideoPlayBackListener;
import unnamed.VideoPlayCloseListener;

public class VideoPlayActivity extends BaseActivity {

    private JZVideoPlayerStandard videoPlayer;
    /**
     * Set only when onPause itself paused playback, so onResume does not restart a video the user
     * stopped.
     */
    private boolean pausedForResume = false;// 记录在onPause中被暂停的状态
    private String videoUrl;
    private String videoName;
    /**
     * Copied into JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED before playback, and false when the extra
     * is absent.
     */
    private boolean goOnPlay = false;
    private String defaultCoverUrl = "https://cdn.prod.example/gamepicture/o_1cc2ri3eqrkl1o4km304h51euh3d";

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // With a null intent, all three fields keep their defaults.
        if (intent != null) {
            videoUrl = intent.getStringExtra("extra_video_play_url");
            videoName = intent.getStringExtra("extra_video_play_name");
            goOnPlay = intent.getBooleanExtra("extra_video_go_on_play", false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected boolean willHideStatusBar() {
        return true;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        videoPlayer = (JZVideoPlayerStandard) findViewById(R.id.video_player);
        playVideo();
    }

    public void playVideo() {
        // When no URL was passed, nothing is set up and the player stays idle.
        if (!StringUtil.isEmpty(videoUrl)) {
            // A local copy is edited so the field keeps the URL as received.
            String videoUrl = this.videoUrl;
            if(this.videoUrl.contains("https")) {
                // Every occurrence of "https" in the copy becomes "http", not just the scheme.
                videoUrl = this.videoUrl.replace("https","http");
            }
            // Any other player is released first so this one starts alone.
            JZVideoPlayerStandard.releaseAllVideos();
            videoPlayer.setUp(
                    videoUrl,
                    2,
                    videoName);

            // The old listeners are cleared, then both back controls are pointed at this
            // activity's own close and back listeners.
            videoPlayer.backButton.setOnClickListener(null);
            videoPlayer.tinyBackImageView.setOnClickListener(null);
            videoPlayer.tinyBackImageView.setOnClickListener(new VideoPlayCloseListener(this));
            videoPlayer.backButton.setOnClickListener(new VideoPlayBackListener(this));

            // When goOnPlay is true, the Wi-Fi tip counts as already shown, and the same flag also
            // keeps onPause from pausing.
            JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = goOnPlay;
            // A programmatic click starts playback through the player's normal start path.
            videoPlayer.startButton.performClick();

        }
    }




    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, "VideoPlayActivity");
        // Resumes only a video that this activity's own onPause paused, and clears the flag first.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && pausedForResume) {
            pausedForResume = false;
            JZVideoPlayer.goOnPlayOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "VideoPlayActivity");
        // Pauses only a player that is currently playing, and only while JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED is false.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZMediaManager.isPlaying() && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED ) {
            pausedForResume = true;
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players once the activity is gone, so playback does not outlive the screen.
        JZVideoPlayerStandard.releaseAllVideos();
    }


}
