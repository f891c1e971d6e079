/*
 * Job that hands one Intent and the service to the static XMPushService.a. The intent must not be
 * null, because ServiceJob.run logs type 15 jobs through getDescription, which reads its action.
 */
package unnamed;

import android.content.Intent;

import com.xiaomi.push.service.XMPushService;

public final class HandleIntentJob extends ServiceJob
{
  private Intent intent = null;
  final XMPushService pushService;

  public HandleIntentJob(XMPushService service, Intent intent)
  {
    super(15);
    pushService = service;
    this.intent = intent;
  }

  @Override
  public final void execute()
  {
    XMPushService.a(pushService, intent);
  }

  @Override
  public final String getDescription()
  {
    return "Handle intent action = " + intent.getAction();
  }
}
