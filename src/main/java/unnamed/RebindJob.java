/*
 * Job that rebinds a channel in four steps: it marks the channel unbind, removes it through
 * XMPushService.c, marks it binding and adds it back. Both state changes carry the arguments 1 and
 * 16. A PushException at any step is logged and passed with code 10 to the service's a method, and
 * the steps after it do not run.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class RebindJob extends ServiceJob
{
  final XMPushService pushService;
  Channel channel = null;

  public RebindJob(XMPushService service, Channel channel)
  {
    super(4);
    pushService = service;
    this.channel = channel;
  }

  @Override
  public final void execute()
  {
    try
    {
      channel.changeState(ChannelState.unbind, 1, 16, null, null);
      XMPushService.c(pushService).removeChannel(channel.channelId, channel.appId);
      channel.changeState(ChannelState.binding, 1, 16, null, null);
      XMPushService.c(pushService).addChannel(channel);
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
    return "rebind the client. " + channel.channelId;
  }
}
