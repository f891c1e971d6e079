/*
 * Takes the game list from a request and caches the first eight or fewer H5 games under the
 * "h5game" key. Errors of any code are shown with the generic request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class H5GameListCallback extends ToastingCallback {
    final MySelfFragment fragment;

    public H5GameListCallback(final MySelfFragment fragment, final Fragment hostFragment) {
        super(hostFragment);
        this.fragment = fragment;
    }

    @Override
    protected final void onSpecial(final int code, final String message, final Object... results) {
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
    }

    @Override
    protected final void onSuccess(final int code, final String message, final Object... results) {
        // results[0] is expected to be a GameInfoList; a null list, or one with no games, returns
        // before the cache is touched, so an earlier cached value stays.
        final GameInfoList list = (GameInfoList)results[0];
        final Map<Integer, GameDownloadInfo> downloadInfoMap = ManagerRegistry.findManager(GameDataService.class).getDownloadInfoMap();
        if (downloadInfoMap != null && !downloadInfoMap.isEmpty()) {
            downloadInfoMap.size();
        }
        if (list == null || ListUtil.isEmpty(list.getGameInfoList())) {
            return;
        }
        // Cache at most 8 H5 games
        final List<GameInfo> h5Games = new ArrayList<GameInfo>();
        final Iterator<GameInfo> iterator = list.getGameInfoList().iterator();
        // Games keep their list order; null entries and non-H5 games are skipped and do not count
        // toward the limit.
        while (iterator.hasNext()) {
            final GameInfo gameInfo = iterator.next();
            if (gameInfo != null && gameInfo.isH5Game()) {
                // The ninth H5 game ends the loop, so twelve H5 games yield only the first eight.
                if (ListUtil.isEmpty((List)h5Games) || h5Games.size() < 8) {
                    h5Games.add(gameInfo);
                }
                else {
                    break;
                }
            }
        }
        // The cache is written even when no H5 game was found, replacing any earlier entry with an
        // empty list.
        CacheUtil.put("h5game", (List)h5Games);
        if (!ListUtil.isEmpty((List)h5Games)) {
            h5Games.size();
        }
    }

    /**
     * Answers true for any code, like the other ToastingCallback subclasses here.
     */
    @Override
    protected final boolean hasSpecialCase(final int code) {
        return true;
    }
}
