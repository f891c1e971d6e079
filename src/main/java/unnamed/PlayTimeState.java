/*
 * Mutable state shared with the ticker: a reference time in epoch milliseconds and whether play is
 * forbidden.
 */
package unnamed;

final class PlayTimeState {
    public PlayTimeState(PlayTimeLimiter playtimelimiter, long l, boolean flag) {
        limiter = playtimelimiter;
        timestamp = l;
        forbidden = flag;
    }

    boolean forbidden;
    final PlayTimeLimiter limiter;
    long timestamp;
}
