/*
 * Job that builds a ClientMessage from a given one with the two-argument MessageBuilder.build and
 * puts the error type and reason into its extras under the keys error and reason. It then sends
 * the message with MessageSender.send. A PushException is logged and passed with code 10 to the
 * service's a method.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

final class SendErrorAckJob extends ServiceJob
{
  final XMPushService pushService;
  final ClientMessage message;
  final String errorType;
  final String reason;

  SendErrorAckJob(XMPushService service, ClientMessage message, String errorType, String reason)
  {
    super(4);
    pushService = service;
    this.message = message;
    this.errorType = errorType;
    this.reason = reason;
  }

  @Override
  public final void execute()
  {
    try
    {
      ClientMessage ack = MessageBuilder.build(pushService, message);
      ack.extras.put("error", errorType);
      ack.extras.put("reason", reason);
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
