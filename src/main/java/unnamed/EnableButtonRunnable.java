/*
 * Re-enables the action button of the holder captured by ScoreTaskClickListener, run 1500 ms after
 * a claim tap.
 */
package unnamed;

final class EnableButtonRunnable implements Runnable {
    final ScoreTaskClickListener owner;

    EnableButtonRunnable(final ScoreTaskClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.scoreTaskHolder.actionButton.setEnabled(true);
    }
}
