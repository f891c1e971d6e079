package unnamed;

import android.text.TextUtils;

/**
 * Job that sets a channel to unbind with arguments 1 and 21 when its bind times out. Equality and
 * hash use only the channel id, so two timeout jobs for the same channel compare equal.
 */
public final class BindTimeoutJob extends ServiceJob
{
  private final Channel channel;

  public BindTimeoutJob(Channel channel)
  {
    super(12);
    this.channel = channel;
  }

  @Override
  public final void execute()
  {
    channel.changeState(ChannelState.unbind, 1, 21, null, null);
  }

  @Override
  public final String getDescription()
  {
    return "bind time out. chid=" + channel.channelId;
  }

  @Override
  public final boolean equals(Object other)
  {
    return ((other instanceof BindTimeoutJob)) && (TextUtils.equals(((BindTimeoutJob)other).channel.channelId, channel.channelId));
  }

  @Override
  public final int hashCode()
  {
    return channel.channelId.hashCode();
  }
}
