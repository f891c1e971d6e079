package unnamed;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * the video player that is current in the JiaoZi player (one plays at a time): whether there is
 * one, whether it plays, and pausing / resuming it when its screen goes away and comes back
 */
public final class PlayerManager {

    public static boolean hasCurrentPlayer() {
        return JZVideoPlayerManager.getCurrentJzvd() != null;
    }

    public static boolean hasPlayer() {
        return hasCurrentPlayer();
    }

    public static boolean isActive() {
        return hasCurrentPlayer();
    }

    public static boolean isPlaying() {
        return JZMediaManager.isPlaying();
    }

    public static void pausePlayback() {
        JZVideoPlayer.goOnPlayOnPause();
    }

    public static void pausePlayer() {
        pausePlayback();
    }

    public static void pause() {
        pausePlayback();
    }

    public static void resumePlayback() {
        JZVideoPlayer.goOnPlayOnResume();
    }

    public static void resumePlayer() {
        resumePlayback();
    }

    public static void resume() {
        resumePlayback();
    }
}
