/*
 * Opens the detail screen for a tapped game row, after passing the game name to the adapter's
 * reportGameClick hook.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameItemClickListener implements View.OnClickListener {
    final GameListAdapter2 adapter;
    final GameInfo gameInfo;

    GameItemClickListener(GameListAdapter2 adapter2, GameInfo gameInfo) {
        this.adapter = adapter2;
        this.gameInfo = gameInfo;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.reportGameClick(this.gameInfo.getGameName());
        // When source equals one of the four search labels, the extra "GameSearch" argument is
        // passed. Source must be non-null, since equals is called on it.
        if(!this.adapter.source.equals("热搜标签搜索") && !this.adapter.source.equals("搜索分类更多") && !this.adapter.source.equals("搜索专题")&&!this.adapter.source.equals("输入提示词搜索")) {
            NavigationUtil.getInstance().toGameDetailInfo(this.adapter.context, this.gameInfo.getGameId(), this.gameInfo, this.adapter.source);
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(this.adapter.context, this.gameInfo.getGameId(), this.gameInfo, this.adapter.source, "GameSearch");
        }
    }
}
