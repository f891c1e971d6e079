/*
 * Opens the game detail screen for the row's game when the video card is tapped. It passes the
 * game id, the GameInfo itself and the home game list as source label. The item is fixed when
 * HomeVideoAdapter binds the row.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class OpenDetailClickListener implements View.OnClickListener
{
    final HomeVideoAdapter adapter;
    final GameItemInfo gameItem;

    OpenDetailClickListener(HomeVideoAdapter adapter, GameItemInfo gameItem){
        this.adapter = adapter;
        this.gameItem = gameItem;
    }

    @Override
    public final void onClick(View view)
    {

        //如果没有详情，就没有跳转
        if (gameItem.getGameInfo() != null)
        {
            NavigationUtil.getInstance().toGameDetailInfo(adapter.activity, gameItem.getGameInfo().getGameId(), gameItem.getGameInfo(), "首页游戏列表");
        }
    }
}
