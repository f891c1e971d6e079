/*
 * Handles the result of launching a game from the progress button. It answers true in
 * hasSpecialCase for every status code, shows the request error through the activity in onSpecial,
 * and does nothing on success.
 */
package unnamed;

import android.content.Context;

final class StartGameCallback3 extends ToastingCallback {
  final GameButtonClickListener parent;

  StartGameCallback3(GameButtonClickListener parent, Context context) {
    super(context);
    this.parent = parent;
  }

  @Override protected final boolean hasSpecialCase(int code) {
    return true;
  }

  @Override protected final void onSpecial(int statusCode, String message, Object... objs) {
    UiUtils.showRequestError(parent.owner.activity, statusCode, message);
  }

  @Override protected final void onSuccess(int code, String message, Object... objs) {

  }
}
