/*
 * Does no work itself: it hands a LocalGameSyncRunnable to the short idle pool, so the device scan
 * runs off the calling thread.
 */
package unnamed;

final class LocalGameSyncTask implements Runnable {
  final DownloadGameManager manager;

  LocalGameSyncTask(DownloadGameManager downloadGameManager) {
    this.manager = downloadGameManager;
  }

  @Override
  public final void run() {
    ExecutorManager.getShortIdlePool().execute(
        new LocalGameSyncRunnable(this));
  }
}
