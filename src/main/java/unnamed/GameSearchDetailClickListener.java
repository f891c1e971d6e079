/*
 * Starts a game download when the row icon is clicked, casting the outer adapter's context to a
 * FragmentActivity, so the search list must be hosted by one.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class GameSearchDetailClickListener implements View.OnClickListener {
    final GameSearchItemAdapter adapter;
    final GameInfo gameInfo;

    GameSearchDetailClickListener(GameSearchItemAdapter gameSearchItemAdapter, GameInfo gameInfo2) {
        this.adapter = gameSearchItemAdapter;
        this.gameInfo = gameInfo2;
    }

    public final void onClick(View view) {
        DownloadHelper.downloadGame2((FragmentActivity) this.adapter.owner.context, this.gameInfo);
    }
}
