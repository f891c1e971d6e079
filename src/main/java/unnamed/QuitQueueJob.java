/*
 * Job that calls quit on the queue field of the object returned by XMPushService.e. Because it has
 * type 5, ServiceJob.run logs it first.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class QuitQueueJob extends ServiceJob
{
  final XMPushService pushService;

  public QuitQueueJob(XMPushService service)
  {
    super(5);
    pushService = service;
  }

  @Override
  public final void execute()
  {
    XMPushService.e(pushService).queue.quit();
  }

  @Override
  public final String getDescription()
  {
    return "ask the job queue to quit";
  }
}
