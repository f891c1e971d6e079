/*
 * Copies the user name of the given AuthInfo to the clipboard, using the current activity, when
 * its dialog reports a click.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.AuthInfo;

public final class AccountAlertClickListener implements DialogInterface.OnClickListener {
  final TTAccountAlertAspect outer;
  final AuthInfo info;

  public AccountAlertClickListener(TTAccountAlertAspect outer, AuthInfo info) {
    this.outer = outer;
    this.info = info;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Every button routed to this listener copies, because which is ignored.
    UiUtils.copyToClipboard(App.getAppContext().getCurActivity(), this.info.getUserName());
  }
}
