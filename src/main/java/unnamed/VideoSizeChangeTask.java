/*
 * Applies the current video's rotation and size to PlayerManager's video view. It acts only when
 * SessionManager has a current player and PlayerManager.videoPlayer is set. It sets the rotation
 * only if it is non-zero, then passes the width and height from PlayerManager.getVideoSize().
 */
package unnamed;

import android.util.Log;

import cn.jzvd.JZVideoPlayer;

final class VideoSizeChangeTask implements Runnable {

    final IjkVideoPlayer owner;

    VideoSizeChangeTask(IjkVideoPlayer ijkVideoPlayer) {
        owner = ijkVideoPlayer;
    }

    @Override
    public final void run() {
        if (SessionManager.getCurrentPlayer() != null) {
            JZVideoPlayer currentJzvd = SessionManager.getCurrentPlayer();
            Log.i("JiaoZiVideoPlayer", "onVideoSizeChanged  [" + currentJzvd.hashCode() + "] ");
            if (PlayerManager.videoPlayer != null) {
                if (currentJzvd.videoRotation != 0) {
                    PlayerManager.videoPlayer.setRotation(currentJzvd.videoRotation);
                }
                PlayerManager.videoPlayer.setVideoSize(PlayerManager.getVideoSize().videoWidth, PlayerManager.getVideoSize().videoHeight);
            }
        }
    }
}
