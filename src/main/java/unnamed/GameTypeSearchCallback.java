/*
 * Receives the game-type search result and hands it to the activity. On success and on a
 * special-case code alike, it closes the loading dialog and ends the refresh state.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.search.GameTypeSearchActivity;

import java.util.List;

public final class GameTypeSearchCallback extends ToastingCallback {
  final GameTypeSearchActivity activity;

  public GameTypeSearchCallback(GameTypeSearchActivity gameTypeSearchActivity, Context context) {
    super(context);
    this.activity = gameTypeSearchActivity;
  }

  @Override
  protected final void onSuccess(int code, String message, Object... data) {
    UiUtils.dismissLoadingDialog();
    this.activity.notifyRefreshFinish();
    // The result list is taken from the first data argument; an empty data array would throw here.
    List list = (List) data[0];
    this.activity.setDataListAndRefresh(list);
    this.activity.onDataChanged();
  }

  @Override
  protected final boolean hasSpecialCase(int code) {
    return true;
  }

  @Override
  protected final void onSpecial(int code, String message, Object... data) {
    UiUtils.dismissLoadingDialog();
    this.activity.notifyRefreshFinish();
    UiUtils.showRequestError(this.activity, code, message);
  }
}
