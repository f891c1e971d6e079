/*
 * Routes a tapped list item by its type: a game item opens the game detail screen, an ad item
 * opens its jump URL in a web view, and any other type is ignored.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 描述: Item的点击监听事件
 */
public final class GameListItemClickListener {

    final GameListFragment fragment;

    public GameListItemClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(GameItemInfo itemInfo) {
        if (itemInfo.getType() == GameItemInfo.GAME_TYPE) {//跳转游戏详情
            // A game item with no GameInfo is skipped without any navigation.
            if (itemInfo.getGameInfo() != null) {
                NavigationUtil.getInstance().toGameDetailInfo(fragment.getContext(), itemInfo.getGameInfo().getGameId(),
                        itemInfo.getGameInfo(), "首页游戏列表");
            }

        } else if (itemInfo.getType() == GameItemInfo.AD_TYPE) {//跳转网页
            NavigationUtil.getInstance().toWebView(fragment.getContext(), itemInfo.getJumpUrl());
        }
    }
}
