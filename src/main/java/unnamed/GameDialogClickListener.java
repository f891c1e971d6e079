/*
 * Starts the DownloadHelper.downloadGame2 flow from a game row's open button. The delegate's
 * context is cast to FragmentActivity, so it must be one.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class GameDialogClickListener implements View.OnClickListener {
    final GameInfo gameInfo;
    final SearchGameAdapter adapter;

    GameDialogClickListener(SearchGameAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override public final void onClick(View v) {
        DownloadHelper.downloadGame2((FragmentActivity) adapter.owner.context, gameInfo);
    }
}
