/*
 * Opens game search on a click, passing the fragment's current searchKeyWord along with its
 * activity; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 描述: 搜索的点击监听
 */
public final class GameListHeaderSearchClickListener implements View.OnClickListener {

    final GameListFragment fragment;

    public GameListHeaderSearchClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The activity and keyword are read at click time, so a keyword changed after construction
        // is the one passed on.
        NavigationUtil.getInstance().toGameSearch(fragment.getActivity(), fragment.searchKeyWord);

    }
}
