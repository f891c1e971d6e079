/*
 * Opens game search with the fragment's searchKeyWord when clicked, making the same navigation
 * call as GameListHeaderSearchClickListener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 描述: 搜索按钮的点击事件
 */
public final class GameListSearchClickListener implements View.OnClickListener {

    final GameListFragment fragment;

    public GameListSearchClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavigationUtil.getInstance().toGameSearch(fragment.getActivity(), fragment.searchKeyWord);
    }
}
