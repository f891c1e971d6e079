/*
 * Back view listener for the delete-game-list screen: a click calls the activity's onBackPressed,
 * the same handling as the system back key.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity;

public final class BackClickListener3 implements View.OnClickListener {
    final DeleteGameListActivity activity;

    public BackClickListener3(DeleteGameListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // Any back handling that the activity overrides runs here too.
        this.activity.onBackPressed();
    }
}
