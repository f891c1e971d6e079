/*
 * On each refresh callback, calls requestHomeInfo on the fragment given to the constructor.
 */
package unnamed;

import com.fenrelor.syb.client.game.UpComingGameFragment;

public final class HomeRefreshListener implements OnRefreshDataListener {

    final UpComingGameFragment fragment;

    public HomeRefreshListener(UpComingGameFragment gameFragment) {
        fragment = gameFragment;
    }

    @Override
    public final void onRefresh() {
        fragment.requestHomeInfo();
    }
}
