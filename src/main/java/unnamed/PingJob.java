/*
 * Job that sends a ping through XMPushService.c, but only when the service's b() check passes.
 * When flag is false, ConnectionUtil.refreshNetwork runs first. A PushException is logged and
 * passed with code 10 to the service's a method.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class PingJob extends ServiceJob
{
  final XMPushService pushService;
  boolean flag;

  public PingJob(XMPushService service, boolean flag)
  {
    super(4);
    pushService = service;
    this.flag = flag;
  }

  @Override
  public final void execute()
  {
    if (pushService.b())
    {
      try
      {
        if (!flag)
          ConnectionUtil.refreshNetwork();
        XMPushService.c(pushService).sendPing(flag);
        return;
      }
      catch (PushException ex)
      {
        Logger2.error(ex);
        pushService.a(10, ex);
      }
    }
  }

  @Override
  public final String getDescription()
  {
    return "send ping..";
  }
}
