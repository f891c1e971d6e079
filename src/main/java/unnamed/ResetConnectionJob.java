/*
 * Job that first calls the service's a with code 11 and no exception. It then calls
 * XMPushService.g only if the service's a() check returns true afterwards.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class ResetConnectionJob extends ServiceJob
{
  final XMPushService pushService;

  public ResetConnectionJob(XMPushService service)
  {
    super(3);
    pushService = service;
  }

  @Override
  public final void execute()
  {
    pushService.a(11, (Exception) null);
    if (pushService.a())
      XMPushService.g(pushService);
  }

  @Override
  public final String getDescription()
  {
    return "reset the connection.";
  }
}
