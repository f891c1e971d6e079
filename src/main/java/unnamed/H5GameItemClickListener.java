/*
 * Opens a detail page for the game captured when the listener was created.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class H5GameItemClickListener implements View.OnClickListener {
    final H5GameItemAdapter adapter;
    final GameInfo game;

    H5GameItemClickListener(H5GameItemAdapter adapter, GameInfo game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        // Games of the attention type open the new-game detail page; all others open the H5 detail
        // page.
        if (this.game.isAttentionGameType()) {
            NavigationUtil.getInstance().toNewGameDetail(this.adapter.owner.activity, Integer.valueOf(this.game.getGameId()), Boolean.valueOf(false));
        } else {
            NavigationUtil.getInstance().toH5Detail(this.adapter.owner.activity, this.game.getGameId(), null);
        }
    }
}
