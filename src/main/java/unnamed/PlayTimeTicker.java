/*
 * Counts down for Integer.MAX_VALUE ms, ticking every 60 seconds, and enforces a play limit on
 * each tick. Each tick loads the stored state and forbids play once more than 3 hours have passed
 * since the timestamp. Play stays forbidden for a 30 minute break and is allowed again afterwards.
 * Each change is saved, and EventBus announces forbidding with event 22 and the end of a break
 * with event 23.
 */
package unnamed;

import android.os.CountDownTimer;

final class PlayTimeTicker extends CountDownTimer
{

    public final void onFinish()
    {
    }

    public final void onTick(long millisUntilFinished)
    {
        PlayTimeLimiter limiter = this.limiter;
        boolean flag = firstTick;
        long now = System.currentTimeMillis();
        PlayTimeState state = limiter.loadState();
        // on the first tick, a pause of more than 30 minutes clears the stored state
        if(flag && now - state.timestamp > 1800000L)
        {
            state.timestamp = now;
            state.forbidden = false;
            PlayTimeLimiter.saveState(state);
        }
        // more than 3 hours of play, or still within a 30 minute break: forbid
        if(!state.forbidden && now - state.timestamp > 10800000L || state.forbidden && now - state.timestamp < 1800000L)
        {
            // Event 22 is posted again on every tick during the break, not only when play first
            // becomes forbidden.
            EventBus.getInstance().post(22, null);
            // Keeps an existing break start, otherwise the break starts now. For example,
            // timestamp 0 and now 10800001 forbids play with timestamp 10800001, and a tick at
            // 12600001 is 1800000 later and lifts it.
            state.timestamp = state.forbidden ? state.timestamp : now;
            state.forbidden = true;
            PlayTimeLimiter.saveState(state);
        } else
        if(state.forbidden && now - state.timestamp >= 1800000L)
        {
            state.timestamp = now;
            state.forbidden = false;
            PlayTimeLimiter.saveState(state);
            EventBus.getInstance().post(23, null);
        } else
        if(state.forbidden)
        {
            state.forbidden = false;
            PlayTimeLimiter.saveState(state);
        }
        if(firstTick)
        {
            firstTick = false;
        }
    }

    PlayTimeTicker(PlayTimeLimiter limiter)
    {
        // 0x7fffffff ms is about 24.8 days, so the empty onFinish is reached only after that long.
        super(0x7fffffff, 60000L);
        firstTick = true;
        this.limiter = limiter;
    }

    private boolean firstTick;
    final PlayTimeLimiter limiter;
}
