/*
 * Static UI helpers built around one shared loading dialog, one reused toast and a main-thread
 * Handler. Each show method dismisses the current dialog before creating the next one. The pending
 * auto-dismiss Runnable is tracked in sDismissTask, so a newer dialog can cancel an older timer
 * before it fires. The remaining helpers convert between dp and pixels, read system dimensions,
 * move keyboard focus, copy text and post work to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public class UiUtils
{
  private static final String TAG = UiUtils.class.getSimpleName();
  public static final float RATIO = 3f / 2f;
  /**
   * In milliseconds (20 s). It is read at each showDialogWithTimeout call, so a change affects
   * only later dialogs.
   */
  public static int dialogTimeout = 20000;
  /**
   * Created on the first toast. Later calls only swap its text, so a new message replaces the one
   * on screen.
   */
  private static Toast sToast;
  static LoadingDialog sLoadingDialog;
  static Handler sMainHandler = new Handler(Looper.getMainLooper());
  /**
   * Removing the old task before posting a new one stops an earlier timer from closing a newer
   * dialog.
   */
  static Runnable sDismissTask = null;

  public static void showLoading(Context context)
  {
    showDialogWithTimeout(context, null);
  }

  /**
   * Unlike the two methods below, this one has no finishing check and no catch, so exceptions from
   * show reach the caller.
   */
  public static LoadingDialog showLoadingDialog(Context context, String message)
  {
    dismissLoadingDialog();
    sLoadingDialog = new LoadingDialog(context);
    sLoadingDialog.setCancelable(false);
    sLoadingDialog.setMessage(message);
    sLoadingDialog.show();
    if (sDismissTask != null)
      sMainHandler.removeCallbacks(sDismissTask);
    sDismissTask = new DismissLoadingTask();
    sMainHandler.postDelayed(sDismissTask, Integer.MAX_VALUE);
    return sLoadingDialog;
  }

  /**
   * Cancels any pending auto-dismiss and posts none, so this dialog stays until
   * dismissLoadingDialog runs. Returns null when the activity is finishing or creation throws.
   */
  public static LoadingDialog showWaitingDialog(Context ctx) {
    try {
      if ((ctx instanceof Activity) && ((Activity) ctx).isFinishing()) {
        Logger.info(TAG, ctx + " is finishing, return");
      } else {
        dismissLoadingDialog();
        if (sDismissTask != null)
          sMainHandler.removeCallbacks(sDismissTask);
        if (!TextUtils.isEmpty(null)) {
          sLoadingDialog = new LoadingDialog(ctx);
          sLoadingDialog.setMessage(null);
          sLoadingDialog.setCancelable(false);
          sLoadingDialog.show();
        } else {
          sLoadingDialog = new LoadingDialog(ctx);
          sLoadingDialog.setCancelable(false);
          sLoadingDialog.show();
        }
        return sLoadingDialog;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static void showDialogWithTimeout(Context ctx, String message) {
    try {
      // For a finishing activity, nothing is shown and any current dialog is left as it is.
      if ((ctx instanceof Activity) && ((Activity) ctx).isFinishing()) {
        Logger.info(TAG, ctx + " is finishing, return");
      } else {
        dismissLoadingDialog();
        // A null or empty message leaves the dialog without one.
        if (!TextUtils.isEmpty(message)) {
          sLoadingDialog = new LoadingDialog(ctx);
          sLoadingDialog.setMessage(message);
          sLoadingDialog.setCancelable(false);
          sLoadingDialog.show();
        } else {
          sLoadingDialog = new LoadingDialog(ctx);
          sLoadingDialog.setCancelable(false);
          sLoadingDialog.show();
        }
        if (sDismissTask != null)
          sMainHandler.removeCallbacks(sDismissTask);
        sDismissTask = new DismissTimedTask();
        sMainHandler.postDelayed(sDismissTask, dialogTimeout);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The finally block clears sLoadingDialog on every path, even when dismiss throws. The pending
   * timer is not removed; if it fires later it finds null and does nothing.
   */
  public static void dismissLoadingDialog() {
    try {
      if ((sLoadingDialog != null) && (sLoadingDialog.isShowing()))
        sLoadingDialog.dismiss();
    } catch (IllegalArgumentException iea) {
      return;
    } catch (Exception ea) {
      return;
    } finally {
      sLoadingDialog = null;
    }
  }

  public static void showPopupAtCenter(Activity activity) {
    GuidePopupWindow popupWindow = new GuidePopupWindow(activity);
    popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
  }

  public static void showRequestError(Context ctx, int code, String message) {
    Logger.error(TAG, "request error %d %s", new Object[]{Integer.valueOf(code), message});
    // Code -11 is only logged. Other codes toast the message plus the code, for example
    // "Timeout(408)", when ctx is non-null and ApkInstaller.isAvailable returns true.
    if (code == -11)
      return;
    if ((ctx != null) && (ApkInstaller.isAvailable(ctx)))
      showToastText(message + "(" + code + ")", 0);
  }

  public static void showToastRes(Context context, int id) {
    if (context != null) {
      String content = context.getString(id);
      showToastText(content, 0);
    }
  }

  public static void showToast(String content)
  {
    showToastText(content, 0);
  }

  /**
   * Hides the toast on screen, if one was shown.
   */
  public static void cancelToast() {
    if (sToast != null) {
      sToast.cancel();
    }
  }

  public static void showToastText(String text, int duration) {
    try {
      if (sToast == null)
        sToast = Toast.makeText(ResourceUtil.getContextRef().get(), text, duration == 1 ? 1 : 0);
      else
        sToast.setText(text);
      sToast.show();
    }
    catch (Exception e)
    {
    }
  }

  public static void focusEditTextDelayed(Context context, EditText editText)
  {
    if ((context != null) && (editText != null))
      new Handler().postDelayed(new FocusEditTextTask(editText, context), 100L);
  }

  public static void clearFocusAndHideKeyboard(Context context, View view)
  {
    if ((view != null) && (context != null))
    {
      view.clearFocus();
      ((InputMethodManager)context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
    }
  }

  public static void hideKeyboard(Context context, View view) {
    if ((view != null) && (context != null)) {
      InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");
      imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
    }
  }

  /**
   * Pixels to dp, rounded: 45 px at density 1.5 gives 30.
   */
  public static int px2dp(Context context, float px) {
    return Math.round(px / context.getResources().getDisplayMetrics().density);
  }

  public static int dpToPx(Context context, float dp) {
    // Unit 1 is COMPLEX_UNIT_DIP, and the cast truncates: 10.5 dp at density 1.5 gives 15, where
    // densityScale rounds 15.75 up to 16.
    return (int)TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
  }

  public static int densityScale(Context context, float height) {
    float density = context.getResources().getDisplayMetrics().density;

    return (int)(density * height + 0.5F);
  }

  public static int getStatusBarHeight(Context ctx) {
    int height = 0;
    Resources res = ctx.getResources();
    int id = res.getIdentifier("status_bar_height", "dimen", "android");
    // Zero when the platform defines no such dimension.
    if (id > 0) {
      height = res.getDimensionPixelSize(id);
    }
    return height;
  }

  public static int getResourceId(Context context, String name) {
    // Returns 0 when no id resource has that name.
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }

  public static void copyToClipboard(Context context, String text) {
    ((ClipboardManager)context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, text));
  }

  public static void runOnMainThread(Runnable task) {
    sMainHandler.post(task);
  }

  public static void runDelayed(Runnable task) {
    // Always delays 500 ms, on the main thread.
    sMainHandler.postDelayed(task, 500L);
  }
}
