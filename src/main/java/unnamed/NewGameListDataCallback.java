/*
 * Fills a NewGameListFragment from a NewGameInfoList reply, unwrapping each NewGameInfo to its
 * gameInfo. A null or empty reply leaves the old rows in place, yet both paths notify the data
 * change and end the refresh. On the special path the refresh ends and the error is shown.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.NewGameListFragment;
import com.fenrelor.syb.model.NewGameInfo;
import com.fenrelor.syb.model.NewGameInfoList;

import java.util.List;

/**
 * 描述: 新游列表的回调
 */
public final class NewGameListDataCallback extends ToastingCallback {

    final NewGameListFragment fragment;


    public NewGameListDataCallback(NewGameListFragment fragment, Fragment useless) {
        super(useless);
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(int resultCode, String desc, Object... payload) {
        NewGameInfoList datas = (NewGameInfoList) payload[0];
        if (datas != null && !ListUtil.isEmpty(datas.getNewGameInfoList())) {
            List dataList = fragment.getDataList();
            // The list is cleared only when new items arrived, so a reply with nothing in it keeps
            // the current rows.
            dataList.clear();
            for (NewGameInfo newGameInfo : datas.getNewGameInfoList()) {
                // The row added is the inner gameInfo, not the NewGameInfo wrapper.
                dataList.add(newGameInfo.gameInfo);
            }
        }
        fragment.onDataChanged();
        fragment.notifyRefreshFinish();
    }

    @Override
    protected final void onSpecial(int resultCode, String desc, Object... payload) {
        fragment.notifyRefreshFinish();
        UiUtils.showRequestError(fragment.getActivity(), resultCode, desc);
    }

    @Override
    protected final boolean hasSpecialCase(int resultCode) {
        return true;
    }
}
