/*
 * Resumes the held AspectInvocation once the dialog closes, so the intercepted call runs only
 * after the alert is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class AccountAlertDismissListener implements DialogInterface.OnDismissListener {
  final TTAccountAlertAspect outer;
  final AspectInvocation callback;

  public AccountAlertDismissListener(TTAccountAlertAspect outer, AspectInvocation callback) {
    this.outer = outer;
    this.callback = callback;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Anything thrown by the resumed call is printed and swallowed, so it does not escape from
    // onDismiss.
    try {
      this.callback.proceed();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
