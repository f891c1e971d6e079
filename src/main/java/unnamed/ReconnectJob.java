/*
 * Job that calls XMPushService.g for the service only when the service's a() check returns true,
 * and otherwise logs that it quit.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class ReconnectJob extends ServiceJob
{
  final XMPushService pushService;

  public ReconnectJob(XMPushService service)
  {
    super(1);
    pushService = service;
  }

  @Override
  public final void execute()
  {
    if (pushService.a())
    {
      XMPushService.g(pushService);
      return;
    }
    Logger2.info("should not connect. quit the job.");
  }

  @Override
  public final String getDescription()
  {
    return "do reconnect..";
  }
}
