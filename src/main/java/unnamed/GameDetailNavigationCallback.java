/*
 * Closes the loading dialog, then opens a detail screen for the stored gameId and source. Code 0
 * leads to toNewGameDetail with false, and any other code leads to toGameDetailInfo with null. The
 * message and extra arguments are ignored.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

final class GameDetailNavigationCallback extends RequestCallback2 {
  final DownloadGameManager manager;
  final Context context;
  final int gameId;
  final String source;

  @Override
  public final void onResult(int code, String msg, Object... args) {
    UiUtils.dismissLoadingDialog();
    if (code == 0) {
      NavigationUtil.getInstance().toNewGameDetail(this.context,
          Integer.valueOf(this.gameId), Boolean.valueOf(false), this.source);
    } else {
      NavigationUtil.getInstance().toGameDetailInfo(this.context,
          this.gameId, null, this.source);
    }
  }

  GameDetailNavigationCallback(DownloadGameManager downloadGameManager,
      Object owner, Context context, int gameId, String source) {
    super(owner);
    this.manager = downloadGameManager;
    this.context = context;
    this.gameId = gameId;
    this.source = source;
  }
}
