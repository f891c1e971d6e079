/*
 * Job that builds a new ClientMessage from a given one with MessageBuilder.build and sends it with
 * MessageSender.send. The build call gets the service as the Context along with the encrypt,
 * compress and needAck flags. A PushException from building or sending is logged and passed with
 * code 10 to the service's a method.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.push.service.XMPushService;

final class SendAckJob extends ServiceJob
{
  final XMPushService pushService;
  final ClientMessage message;
  final boolean encrypt;
  final boolean compress;
  final boolean needAck;

  SendAckJob(XMPushService service, ClientMessage message, boolean encrypt, boolean compress, boolean needAck)
  {
    super(4);
    pushService = service;
    this.message = message;
    this.encrypt = encrypt;
    this.compress = compress;
    this.needAck = needAck;
  }

  @Override
  public final void execute()
  {
    try
    {
      ClientMessage ack = MessageBuilder.build((Context) pushService, message, encrypt, compress, needAck);
      MessageSender.send(pushService, ack);
      return;
    }
    catch (PushException ex)
    {
      Logger2.error(ex);
      pushService.a(10, ex);
    }
  }

  @Override
  public final String getDescription()
  {
    return "send wrong message ack for message.";
  }
}
