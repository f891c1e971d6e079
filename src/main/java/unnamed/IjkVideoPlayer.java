/*
 * Adapts an ijkplayer media player to the VideoPlayer interface. prepare builds and configures a
 * new native player, registers this object for the player callbacks and starts asynchronous
 * preparation. Most callbacks then post a task to PlayerManager's handler instead of acting
 * directly, so the reaction runs on that handler's thread. The playback methods forward straight
 * to the player field, which only prepare assigns, so prepare must run before start, pause, seekTo
 * or the getters.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public final class IjkVideoPlayer extends VideoPlayer implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener, IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Created by prepare; release frees the native player but leaves this reference set.
     */
    IjkMediaPlayer player;
    /**
     * Set once prepareAsync has been called without an IOException, not when onPrepared fires;
     * release clears it.
     */
    public boolean prepared = false;

    @Override
    public final void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // The buffering percentage i travels with the posted task.
        PlayerManager.getInstance().handler.post(new BufferingTask(this, i));
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        PlayerManager.getInstance().handler.post(new CompletionTask(this));
    }

    @Override
    public final boolean onError(IMediaPlayer iMediaPlayer, int i, int i2) {
        PlayerManager.getInstance().handler.post(new ErrorTask(this, i, i2));
        // Returning true reports the error to the player as handled.
        return true;
    }

    @Override
    public final boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i2) {
        PlayerManager.getInstance().handler.post(new InfoTask(this, i, i2));
        // Returning false does not mark the info event as handled.
        return false;
    }

    @Override
    public final void onPrepared(IMediaPlayer iMediaPlayer) {
        Log.d("qing ", "qing onPrepared");
        // Playback starts here only when there is no session or the current one is expired;
        // otherwise the prepared player waits for start(). This check is needed because prepare
        // turns "start-on-prepared" off.
        if (SessionManager.getCurrentSession() == null || SessionManager.getCurrentSession().isExpired()) {
            this.player.start();
            // A case-insensitive substring test on the whole source text, so a name such as
            // song.MP3 matches, as does any path containing "mp3" elsewhere.
            if (this.dataSource.toString().toLowerCase().contains("mp3")) {
                PlayerManager.getInstance().handler.post(new Mp3StartTask(this));
            }
        }
    }

    @Override
    public final void onSeekComplete(IMediaPlayer iMediaPlayer) {
        PlayerManager.getInstance().handler.post(new SeekCompleteTask(this));
    }

    @Override
    public final void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i2, int i3, int i4) {
        // The size is read back from the player rather than from the callback arguments, and is
        // stored on PlayerManager before the task is posted.
        PlayerManager.getInstance().videoWidth = iMediaPlayer.getVideoWidth();
        PlayerManager.getInstance().videoHeight = iMediaPlayer.getVideoHeight();
        PlayerManager.getInstance().handler.post(new VideoSizeChangeTask(this));
    }

    @Override
    public final void start() {
        this.player.start();
    }

    @Override
    public final void prepare() {
        // Each call makes a fresh native player and overwrites the field.
        this.player = new IjkMediaPlayer();
        // The first argument of setOption picks the ijkplayer option category: 4 for player
        // options, 1 for format options and 2 for codec options.
        this.player.setOption(4, "mediacodec", 0L);
        this.player.setOption(4, "opensles", 0L);
        this.player.setOption(4, "overlay-format", 842225234L);
        this.player.setOption(4, "framedrop", 1L);
        // With auto-start off, playback begins only through onPrepared or start().
        this.player.setOption(4, "start-on-prepared", 0L);
        this.player.setOption(1, "http-detect-range-support", 0L);
        this.player.setOption(2, "skip_loop_filter", 48L);
        this.player.setOnPreparedListener(this);
        this.player.setOnVideoSizeChangedListener(this);
        this.player.setOnCompletionListener(this);
        this.player.setOnErrorListener(this);
        this.player.setOnInfoListener(this);
        this.player.setOnBufferingUpdateListener(this);
        this.player.setOnSeekCompleteListener(this);
        this.player.setOnTimedTextListener(this);
        try {
            this.player.setDataSource(this.dataSource.toString());
            // Stream type 3 is Android's music stream.
            this.player.setAudioStreamType(3);
            this.player.setScreenOnWhilePlaying(true);
            this.player.prepareAsync();
            this.prepared = true;
            Log.d("qing", "qing ijkMediaPlayer prepareAsync");
        } catch (IOException e) {
            e.printStackTrace();
            // A data-source failure goes through the same onError path as player errors, posting
            // an ErrorTask with unknown and IO codes; prepared stays false.
            onError(this.player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public final boolean isPrepared() {
        return this.prepared;
    }

    @Override
    public final void pause() {
        this.player.pause();
    }

    @Override
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public final void seekTo(long j) {
        this.player.seekTo(j);
    }

    @Override
    public final void release() {
        // Does nothing before prepare has created a player.
        if (this.player != null) {
            this.prepared = false;
            this.player.release();
        }
    }

    @Override
    public final void setVolume(float f, float f2) {
        try {
            // Skipped before prepare. An IllegalStateException from a player in the wrong state is
            // swallowed, so the volume change is silently dropped.
            if (this.player != null) {
                this.player.setVolume(f, f2);
            }
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        return this.player.getDuration();
    }

    @Override
    public final void setSurface(Surface surface) {
        this.player.setSurface(surface);
    }
}
