/*
 * Lists installed games on a page loaded lazily. dataItems holds the row objects: an
 * H5DownloadGameInfo wrapping the cached H5 games when there are any, followed by
 * installedGameInfo wrapping installedGames. Each row class has its own provider. Guests get only
 * the state-4 entries from GameDataService's download map. Other users first get the cached
 * "h5game" list, and then a request is sent whose reply goes to H5GameListCallback2.
 * updateInstalledGame applies one game's state change. Each resume drops games whose package is
 * gone and registers the download listener with EventCenter again.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInstallInfoProvider;
import com.fenrelor.syb.model.H5DownloadGameInfo;
import com.fenrelor.syb.model.InstalledGameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.H5GameInfoProvider;
import unnamed.InstalledGameListType;
import unnamed.H5GameListCallback2;
import unnamed.DeleteGameClickListener;
import unnamed.InstalledItemTypeResolver;
import unnamed.InstalledInfoTypeResolver;
import unnamed.InstalledGameDownloadListener;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.UserService;
import unnamed.ListUtil;
import unnamed.ResourceUtil;
import unnamed.CacheUtil;
import unnamed.LoadMoreAdapter;
import unnamed.BaseRecyclerAdapter;

public class InstalledGameFragment extends SimpleMultiTypeListFragment {

    /**
     * Bound as the data list. It holds wrapper objects, not single games, and the adapter resolves
     * each row by its class.
     */
    public List<Object> dataItems = new ArrayList<>();
    /**
     * One wrapper for the fragment's life. initInstalledGame gives it installedGames and appends
     * it to dataItems.
     */
    public InstalledGameInfo installedGameInfo = new InstalledGameInfo();
    /**
     * Stays null for guests, because only initCacheGame assigns it.
     */
    public List<GameInfo> h5GameList;
    List<GameDownloadInfo> installedGames = new ArrayList<>();
    private IGameEvent.IGameDownloadEvent installEventListener = new InstalledGameDownloadListener(this);

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setRefreshEnable(false);
        setDataListAndRefresh(dataItems);
        if (!ListUtil.isEmpty(installedGames)) {
            installedGames.clear();
        }
        if (!ListUtil.isEmpty(h5GameList)) {
            h5GameList.clear();
        }

        // Guests skip the H5 cache and the server request and see only installed games.
        boolean guest = ManagerRegistry.findManager(UserService.class).isGuest();
        if (guest) {
            initInstalledGame();
        } else {
            initCacheGame();
            requestData();
        }
    }

    private void initCacheGame() {
        // When ListUtil reports the cached list empty, a fresh empty list replaces it and no H5
        // row is added.
        h5GameList = (List<GameInfo>) CacheUtil.readObject("h5game",
                new InstalledGameListType(this).getType());
        if (!ListUtil.isEmpty(h5GameList)) {
            H5DownloadGameInfo h5DownloadGameInfo = new H5DownloadGameInfo();
            h5DownloadGameInfo.setH5GameList(h5GameList);
            dataItems.add(h5DownloadGameInfo);
        } else {
            h5GameList = new ArrayList<>();
        }

        initInstalledGame();
    }

    public void initInstalledGame() {
        GameDataService service = ManagerRegistry.findManager(GameDataService.class);
        Map<Integer, GameDownloadInfo> downloadInfoMap = service.getDownloadInfoMap();

        if (downloadInfoMap != null && !downloadInfoMap.isEmpty()) {
            Collection<GameDownloadInfo> infoValues = downloadInfoMap.values();
            for (GameDownloadInfo info : infoValues) {
                if (info == null) {
                    continue;
                }
                if (info.state == 4) {
                    // 已安装
                    if (!installedGames.contains(info)) {
                        installedGames.add(info);
                    }
                }
            }
        }

        // The installed row is added even when installedGames is empty.
        if (installedGameInfo != null) {
            installedGameInfo.setGameList(installedGames);
            dataItems.add(installedGameInfo);
        }

        onDataChanged();
    }

    public final void updateInstalledGame(int gameId) {
        try {
            GameDataService instance = ManagerRegistry.findManager(GameDataService.class);
            GameDownloadInfo downloadInfo = instance.getDownloadInfo(gameId);
            if (downloadInfo == null || downloadInfo.gameInfo == null) {
                return;
            }

            if (downloadInfo.state == 4) {
                // A new install goes to the top at index 0 unless its game id is already listed.
                // State 3 removes the entry with the same game id. Other states change nothing.
                boolean alreadyListed = false;
                // Matching by game id, not equals, keeps a different record object for an already
                // listed id from being added again.
                for (GameDownloadInfo info : installedGames) {
                    if (info != null && info.gameInfo != null && info.gameInfo.getGameId() == gameId) {
                        alreadyListed = true;
                        break;
                    }
                }
                if (!alreadyListed) {
                    installedGames.add(0, downloadInfo);
                }
            } else if (downloadInfo.state == 3) {
                for (GameDownloadInfo info : installedGames) {
                    if (info.gameInfo == null || downloadInfo.gameInfo == null) {
                        continue;
                    }
                    if (info.gameInfo.getGameId() == gameId) {
                        // Breaking right after remove ends the loop before the iterator touches
                        // the changed list.
                        installedGames.remove(info);
                        break;
                    }
                }
            }

            // Redraws only when the bound data list has rows.
            if (!ListUtil.isEmpty(getDataList())) {
                onDataChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestData() {
        GameDataService instance = ManagerRegistry.findManager(GameDataService.class);
        instance.requestAllDownloadedGame(new H5GameListCallback2(this, this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_full_list;
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
        TTDataListView dataListView = (TTDataListView) rootView.findViewById(R.id.fragment_base_tt_data_list);
        return dataListView;
    }

    @Override
    public void onListRefresh(List dataList) {
    }

    @Override
    protected void onListLoadMore(List dataList) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so games uninstalled while the page was away are dropped before
        // the listener is registered.
        checkApkIsInstalled();
        if (isAdded()) {
            EventCenter.addHandlerWithSource(getActivity(), installEventListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void checkApkIsInstalled() {
        // Removing through the iterator is what allows deletion while traversing. Rows without
        // gameInfo are kept.
        Iterator<GameDownloadInfo> iterator = installedGames.iterator();

        while (iterator.hasNext()) {
            GameDownloadInfo info = iterator.next();
            if (info == null || info.gameInfo == null) {
                continue;
            }
            boolean apkInstalled = isApkInstalled(info.gameInfo.getGameBundleId());
            if (!apkInstalled) {
                iterator.remove();
            }
        }

        if (!ListUtil.isEmpty(getDataList())) {
            onDataChanged();
        }
    }

    private boolean isApkInstalled(String packageName) {
        PackageInfo packageInfo = null;
        // getPackageInfo throws NameNotFoundException for an unknown package. The catch leaves
        // packageInfo null, so the method returns false. Flag 0 asks for no extra details.
        try {
            packageInfo = ResourceUtil.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LoadMoreAdapter adapter = getAdapter();
        H5GameInfoProvider h5GameInfoProvider = new H5GameInfoProvider(getActivity());
        GameInstallInfoProvider provider = new GameInstallInfoProvider(getActivity());
        // The delete click listener goes on the installed-games provider only. Each row class gets
        // its own provider and linker.
        provider.setDeleteClickListener(new DeleteGameClickListener(this));
        adapter.register(H5DownloadGameInfo.class)
                .withProvider(h5GameInfoProvider)
                .withLinker(new InstalledItemTypeResolver(this));

        adapter.register(InstalledGameInfo.class).withProvider(provider).withLinker(new InstalledInfoTypeResolver(this));
        return null;
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }
}
