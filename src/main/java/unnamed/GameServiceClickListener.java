/*
 * Click handler for a game service list row. It opens either the H5 detail screen or the native
 * game detail screen for the row's game, passing the same fixed source label to both.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameServiceClickListener implements View.OnClickListener {
    final GameServiceAdapter2 adapter;
    final GameServiceInfo info;

    GameServiceClickListener(GameServiceAdapter2 adapter, GameServiceInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // The isH5 flag picks the destination; the native route also receives a null third
        // argument.
        if (this.info.isH5()) {
            NavigationUtil.getInstance().toH5Detail(adapter.activity, this.info.getGameId(), "列表-开服详情");
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(adapter.activity, this.info.getGameId(), null, "列表-开服详情");
        }
    }
}
