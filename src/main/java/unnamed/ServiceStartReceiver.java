/*
 * BroadcastReceiver tied to one service that, for each broadcast it receives, passes the intent
 * and the static XMPushService.g to the service's onStart.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.push.service.XMPushService;

public final class ServiceStartReceiver extends BroadcastReceiver
{
  final XMPushService pushService;

  public ServiceStartReceiver(XMPushService service)
  {
    pushService = service;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    pushService.onStart(intent, XMPushService.g);
  }
}
