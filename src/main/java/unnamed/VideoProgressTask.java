/*
 * Timer task that hands a progress update to the video player.
 */
package unnamed;

import cn.jzvd.JZVideoPlayer;

import java.util.TimerTask;

public final class VideoProgressTask extends TimerTask
{
	final JZVideoPlayer player;

	public VideoProgressTask(JZVideoPlayer jzVideoPlayer)
	{
		super();
		this.player = jzVideoPlayer;
	}

	@Override
	public final void run()
	{
		// Only posts when the player's n is 3 or 5; for other values the tick does nothing.
		if (player.n == 3 || player.n == 5)
		{
			// The update goes through post instead of running on the timer thread.
			player.post(new VideoProgressUpdater(this));
		}
	}
}
