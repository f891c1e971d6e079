/*
 * Makes a back view act like the system back key by calling the game-type search activity's
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.search.GameTypeSearchActivity;

public final class GameTypeBackClickListener implements View.OnClickListener {
  final GameTypeSearchActivity activity;

  public GameTypeBackClickListener(GameTypeSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onBackPressed();
  }
}
