/*
 * Job that unbinds a channel. It removes the channel by id and app id through XMPushService.c,
 * unless the channel is already unbound or XMPushService.c returns null.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class UnbindJob extends ServiceJob
{
  final XMPushService pushService;
  Channel channel = null;
  int code;
  String info;
  String description;

  public UnbindJob(XMPushService service, Channel channel, int code, String info, String description)
  {
    super(9);
    pushService = service;
    this.channel = channel;
    this.code = code;
    this.info = info;
    this.description = description;
  }

  @Override
  public final void execute()
  {
    if ((channel.state != ChannelState.unbind) && (XMPushService.c(pushService) != null))
    {
      try
      {
        XMPushService.c(pushService).removeChannel(channel.channelId, channel.appId);
      }
      catch (PushException ex)
      {
        Logger2.error(ex);
        pushService.a(10, ex);
      }
    }
    // This runs even when removal threw, because the PushException is caught, logged and passed
    // with code 10 to the service's a method. The job's code, description and info are recorded on
    // the channel.
    channel.changeState(ChannelState.unbind, code, 0, description, info);
  }

  @Override
  public final String getDescription()
  {
    return "unbind the channel. " + channel.channelId;
  }
}
