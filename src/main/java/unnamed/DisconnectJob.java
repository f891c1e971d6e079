/*
 * Job that passes its error code and exception to the service's a method. The exception starts as
 * null and, being public, can be set before the job runs.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class DisconnectJob extends ServiceJob
{
  final XMPushService pushService;
  public int errorCode;
  public Exception exception;

  public DisconnectJob(XMPushService service, int code)
  {
    super(2);
    pushService = service;
    errorCode = code;
    exception = null;
  }

  @Override
  public final void execute()
  {
    pushService.a(errorCode, exception);
  }

  @Override
  public final String getDescription()
  {
    return "disconnect the connection.";
  }
}
