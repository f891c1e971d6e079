/*
 * Job that binds one client channel. It looks up the channel held by ChannelManager2 by id and app
 * id. Only if that channel is still unbound does it move it to binding, add it through
 * XMPushService.c and call ConnectionUtil.connect. It quits with a log line when the service's b()
 * check fails, when the channel was removed, or when the channel is in any other state.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class BindJob extends ServiceJob
{
  final XMPushService service;
  Channel channel = null;

  public BindJob(XMPushService service, Channel channel)
  {
    super(9);
    this.service = service;
    this.channel = channel;
  }

  @Override
  public final void execute()
  {
    try
    {
      if (!service.b())
      {
        Logger2.warn("trying bind while the connection is not created, quit!");
        return;
      }
      // The registered instance is used rather than the one passed in, so the state change and add
      // act on the channel the manager holds.
      Channel existing = ChannelManager2.getInstance().getChannel(channel.channelId, channel.appId);
      if (existing == null)
      {
        Logger2.info("ignore bind because the channel " + channel.channelId + " is removed ");
        return;
      }
      if (existing.state == ChannelState.unbind)
      {
        existing.changeState(ChannelState.binding, 0, 0, null, null);
        XMPushService.c(service).addChannel(existing);
        ConnectionUtil.connect(service, existing);
        return;
      }
      Logger2.info("trying duplicate bind, ingore! " + existing.state);
      return;
    }
    catch (Exception ex)
    {
      Logger2.error(ex);
      service.a(10, ex);
      return;
    }
    catch (Throwable throwable)
    {
      Logger2.error(throwable);
    }
  }

  @Override
  public final String getDescription()
  {
    return "bind the client. " + channel.channelId;
  }
}
