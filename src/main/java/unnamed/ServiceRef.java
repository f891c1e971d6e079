/*
 * Holder for a reference to one XMPushService.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class ServiceRef
{
  XMPushService pushService;

  public ServiceRef(XMPushService service)
  {
    pushService = service;
  }
}
