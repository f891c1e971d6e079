/*
 * Shows a debug list of H5 games for testing game access. On creation it shows the empty-state
 * text, starts the refresh indicator and asks H5GameService for every H5 game. The reply comes
 * back through onRequestSuccessOnUI with request code 206, where a fixed sample entry is put first
 * and the returned games follow. A pull-to-refresh sends the same request again. The toolbar title
 * shows which web view mode ConfigPrefs has enabled, and rows are drawn by the GameInfo item
 * provider.
 */
package com.fenrelor.syb.client.h5g;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ConfigPrefs;
import unnamed.GameInfoItemProvider;
import unnamed.H5AccessMenuClickListener;
import unnamed.H5GameService;
import unnamed.ConfigService;
import unnamed.OnMenuItemClickListener;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.ShareToolbarMenu;

/**
 * 说明：h5游戏接入调试列表
 */
public class H5AccessTestFragment extends SimpleMultiTypeListFragment<ShareToolbarMenu> {
    /**
     * The refresh indicator starts before the request is sent, so it shows while the list is
     * loading. The data does not come back here; it arrives later in onRequestSuccessOnUI.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无");
        new ArrayList<>();
        startRefresh();
        requestData();
    }

    /**
     * Nothing is returned. The game list arrives with request code 206, and both the first load
     * and each pull-to-refresh use this same path.
     */
    private void requestData() {
        ManagerRegistry.findManager(H5GameService.class).getAllH5GameInfo();
    }

    @Override public void onRequestSuccessOnUI(ResponseEnvelope envelope, int requestCode) {
        super.onRequestSuccessOnUI(envelope, requestCode);
        switch (requestCode) {
            case 206:
                GameInfoList gameInfoList = (GameInfoList) envelope.data;
                // A null payload skips the whole block, so the rows already shown stay and
                // onDataChanged is not called.
                if (gameInfoList != null) {
                    // A new fixed entry is built for each response, so it is always row 0, ahead
                    // of the server's games.
                    GameInfo gameInfo = new GameInfo();
                    //通过网络模块的状态来决定使用什么服务器，默认使用正式服。
                    if (ManagerRegistry.findManager(ConfigService.class).isDebugService()) {
                        gameInfo.setGameName("sampleH5Demo");
                        gameInfo.setGameBundleId("com.h5.yy01.tzsy");
                        gameInfo.setGameId(10002);
                        gameInfo.setGameDownloadUrl("https://promo-test.example/1.html?gameId=10002");
                    } else {
                        gameInfo.setGameName("sampleH5Demo");
                        gameInfo.setGameBundleId("com.huaqiangu.tzsy");
                        gameInfo.setGameId(12611);
                        gameInfo.setGameDownloadUrl("https://promo.example/1.html?gameId=12611");
                    }
                    // The existing list is cleared first, so each 206 response replaces the rows
                    // with the fixed entry plus the returned games.
                    getDataList().clear();
                    getDataList().add(gameInfo);
                    getDataList().addAll(gameInfoList.getGameInfoList());
                    // The list has been changed directly, so this call is what makes the view
                    // redraw with the new rows.
                    onDataChanged();
                }
                break;
        }
    }

    @Override protected ShareToolbarMenu createToolBar(FragmentActivity activity) {
        return new ShareToolbarMenu(activity);
    }

    @Override protected void configTitleBar(ShareToolbarMenu titleBar) {
        super.configTitleBar(titleBar);
        titleBar.setTitle(
                ConfigPrefs.isWebTypeEnabled() ? "h5接入调试(当前web:X5)" : "h5接入调试(当前web:原生)");
        titleBar.setVisible(true);
        titleBar.setMenuItemListener(getMoreMenuListener());

        // One menu action id, 5, is passed to the toolbar; its clicks go to the
        // H5AccessMenuClickListener set just above.
        List<Integer> menus = new ArrayList<>();
        menus.add(5);
        titleBar.setMenuActions(menus);
    }

    private OnMenuItemClickListener getMoreMenuListener() {
        return new H5AccessMenuClickListener(this);
    }

    @Override public int getLayoutResId() {
        return R.layout.view_full_list;
    }

    @Override protected TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.v_listview);
    }

    /**
     * The dataList argument is ignored; a refresh fetches the whole list again, and the 206
     * handler then replaces all rows.
     */
    @Override public void onListRefresh(List dataList) {
        requestData();
    }

    /**
     * The map is keyed by row class. Only GameInfo is registered, which matches both the fixed
     * entry and the items of getGameInfoList.
     */
    @NonNull @Override protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> classProviders = new LinkedHashMap<>();
        classProviders.put(GameInfo.class, new GameInfoItemProvider(getActivity()));
        return classProviders;
    }
}
