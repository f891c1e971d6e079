/*
 * Handles the install result after a progress-button tap. When the first extra is false, it tells
 * the user the install package is gone and must be downloaded again.
 */
package unnamed;

import android.content.Context;

final class InstallCallback3 extends ToastingCallback {
  final GameButtonClickListener parent;

  InstallCallback3(GameButtonClickListener parent, Context context) {
    super(context);
    this.parent = parent;
  }

  @Override protected final void onSuccess(int code, String message, Object... objs) {
    boolean isValid = (Boolean) objs[0];

    if (!isValid) {
      UiUtils.showToast("安装包已被删除，请重新下载。");
    }
  }
}
