/*
 * Queued job that sends a batch of either packets or messages in one call through the service's b
 * field, choosing by which constructor filled its array. Any PushException in the try, including
 * the one raised when b is null, is logged and passed with code 10 to the service's a method.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class BatchSendJob extends ServiceJob
{
  private XMPushService pushService = null;
  private Message2[] messages;
  private Packet[] packets;

  @Override
  public final void execute()
  {
    try
    {
      // Each constructor sets only one array, so a non-null packets array means this job was built
      // for packets.
      if (packets != null)
      {
        if (pushService.b == null)
          throw new PushException("try send msg while connection is null.");
        pushService.b.sendPackets(packets);
        return;
      }
      if (pushService.b == null)
        throw new PushException("try send msg while connection is null.");
      pushService.b.sendMessages(messages);
      return;
    }
    catch (PushException ex)
    {
      Logger2.error(ex);
      pushService.a(10, ex);
    }
  }

  public BatchSendJob(XMPushService service, Message2[] messages)
  {
    // Type 4 keeps ServiceJob.run from logging this job's description.
    super(4);
    pushService = service;
    this.messages = messages;
  }

  public BatchSendJob(XMPushService service, Packet[] packets)
  {
    super(4);
    pushService = service;
    this.packets = packets;
  }

  @Override
  public final String getDescription()
  {
    return "batch send message.";
  }
}
