/*
 * Handles the reply to an H5 game list request for the installed games fragment: it rebuilds the
 * fragment's item list with an optional H5 section followed by the installed-games entry, caches
 * the H5 games and refreshes the view; codes routed to onSpecial show a request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.model.H5DownloadGameInfo;

public final class H5GameListCallback2 extends ToastingCallback {
    final InstalledGameFragment fragment;
    
    public H5GameListCallback2(final InstalledGameFragment fragment, final Fragment base) {
        super(base);
        this.fragment = fragment;
    }
    
    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }
    
    @Override
    protected final void onSpecial(int execId, String errorMsg, Object... args) {
        UiUtils.showRequestError(fragment.getActivity(), execId, errorMsg);
    }
    
    @Override
    protected final void onSuccess(int execId, String errorMsg, Object... args) {
        // The first extra argument must be the GameInfoList; both lists are cleared first, so a
        // repeated reply replaces the items instead of appending.
        GameInfoList list = (GameInfoList) args[0];
        fragment.h5GameList.clear();
        fragment.dataItems.clear();
        H5DownloadGameInfo h5GameInfo = new H5DownloadGameInfo();
        if (list != null && !ListUtil.isEmpty(list.getGameInfoList())) {
            for (GameInfo info : list.getGameInfoList()) {
                // Non-H5 and null entries are skipped without counting; with 12 H5 games the first
                // 8 are kept and the loop stops at the ninth.
                if (info != null && info.isH5Game()) {
                    // at most 8 H5 games are shown
                    if (ListUtil.isEmpty(fragment.h5GameList) || fragment.h5GameList.size() < 8) {
                        fragment.h5GameList.add(info);
                    } else {
                        break;
                    }
                }
            }
        }
        // The H5 section is added only when at least one H5 game was found, but the
        // installed-games entry is always added after it.
        if (!ListUtil.isEmpty(fragment.h5GameList)) {
            h5GameInfo.setH5GameList(fragment.h5GameList);
            fragment.dataItems.add(h5GameInfo);
        }
        fragment.dataItems.add(fragment.installedGameInfo);
        CacheUtil.put("h5game", fragment.h5GameList);
        fragment.onDataChanged();
    }
}
