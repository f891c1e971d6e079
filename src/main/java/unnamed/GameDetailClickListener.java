/*
 * Starts a download of the bound game through DownloadHelper when the row's icon is tapped. The
 * adapter's context must be a FragmentActivity for the cast to succeed.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class GameDetailClickListener implements View.OnClickListener {
    final GameListAdapter2 adapter;
    final GameInfo gameInfo;

    GameDetailClickListener(GameListAdapter2 adapter2, GameInfo gameInfo) {
        this.adapter = adapter2;
        this.gameInfo = gameInfo;
    }

    @Override
    public final void onClick(View view) {
        DownloadHelper.downloadGame2((FragmentActivity) this.adapter.context, this.gameInfo);
    }
}
