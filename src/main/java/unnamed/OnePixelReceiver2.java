/*
 * Broadcast receiver that ignores the intent's contents and forwards every broadcast to
 * OnePiexlActivity.handleBroadcast, passing the activity given at construction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrelor.syb.manager.keeplive.OnePiexlActivity;

public final class OnePixelReceiver2 extends BroadcastReceiver {
  final OnePiexlActivity activity;

  public OnePixelReceiver2(OnePiexlActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    OnePiexlActivity.handleBroadcast(this.activity);
  }
}
