/*
 * Lists games that are still downloading. On activity creation it builds a centred empty view and
 * turns refresh off. It then binds downloadingGames, fills it with entries in states 0, 1 or 2
 * from GameDataService's download map, and asks the service for local downloading data on the
 * collected game ids. Later, updateDownloadGame applies one game's state: states 0 to 2 add it
 * once and state 4 removes it. A DownloadGameEventListener built with this fragment is registered
 * in EventCenter, keyed by the activity, on every resume. The long-click listener and the delete
 * dialog also take this fragment.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameDownloadInfoProvider;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DownloadGameCallback;
import unnamed.DownloadGameProviderFactory;
import unnamed.DownloadItemLongClickListener;
import unnamed.CancelDownloadClickListener;
import unnamed.DownloadGameEventListener;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.ListUtil;
import unnamed.ResourceUtil;
import unnamed.UiUtils;
import unnamed.LoadMoreAdapter;
import unnamed.BaseRecyclerAdapter;

public class DownLoadGameFragment extends SimpleMultiTypeListFragment {

    /**
     * Changed in place by initData and updateDownloadGame, each of which calls onDataChanged
     * afterwards.
     */
    public List<GameDownloadInfo> downloadingGames = new ArrayList<>();

    /**
     * Gets the game id of every non-null map entry that has gameInfo, whatever its state, and is
     * sent whole to requestLocalDownloadingGame.
     */
    private List<Integer> downloadingGameIds = new ArrayList<>();

    private IGameEvent.IGameDownloadEvent downloadEventListener = new DownloadGameEventListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView emptyView = new TextView(getContext());
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.empty_game_list);
        // setCompoundDrawables draws only a drawable that already has bounds, so the intrinsic
        // size is applied first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        emptyView.setCompoundDrawables(null, drawable, null, null);
        emptyView.setText("暂无下载");
        emptyView.setTextColor(ResourceUtil.getColor(R.color.empty_text_gray));
        emptyView.setTextSize(15);
        emptyView.setCompoundDrawablePadding(UiUtils.densityScale(getActivity(), 17));
        emptyView.setGravity(Gravity.CENTER);
        setEmptyView(emptyView, true);

        setRefreshEnable(false);

        initData();
    }

    private void initData() {
        setDataListAndRefresh(downloadingGames);
        GameDataService service = ManagerRegistry.findManager(GameDataService.class);
        Map<Integer, GameDownloadInfo> downloadInfoMap = service.getDownloadInfoMap();

        // With a null or empty map nothing is added, but onDataChanged below still runs.
        if (downloadInfoMap != null && !downloadInfoMap.isEmpty()) {
            Collection<GameDownloadInfo> infoValues = downloadInfoMap.values();
            for (GameDownloadInfo info : infoValues) {
                if (info == null) {
                    continue;
                }
                // states 0, 2 and 1 belong on the downloading tab
                if (info.state == 0
                        || info.state == 2
                        || info.state == 1) {
                    downloadingGames.add(info);
                }

                // Ids are collected for every state, not only 0 to 2. For example, a map with one
                // game in state 4 and one in state 1 gives one list row but two ids.
                if (info.gameInfo != null) {
                    this.downloadingGameIds.add(info.gameInfo.getGameId());
                }
            }
        }

        // The local request is skipped when no id was collected.
        if (!ListUtil.isEmpty(downloadingGameIds)) {
            service.requestLocalDownloadingGame(downloadingGameIds, new DownloadGameCallback(this, this));
        }

        onDataChanged();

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
        // Registers only while the fragment is attached, because getActivity is the source key.
        // The same listener object is registered again on each resume.
        if (isAdded()) {
            EventCenter.addHandlerWithSource(getActivity(), downloadEventListener);
        }
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // The provider is kept in a local so the long-click listener is set on the same instance
        // the adapter was given.
        LoadMoreAdapter adapter = getAdapter();
        GameDownloadInfoProvider provider = new GameDownloadInfoProvider(getActivity(), "我的游戏-下载中");
        adapter.register(GameDownloadInfo.class)
                .withProvider(provider)
                .withLinker(new DownloadGameProviderFactory(this));
        provider.setItemLongClickListener(new DownloadItemLongClickListener(this));
        return null;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public final void showChangeUrlDownloadDialog(GameInfo info) {
        // Shows no dialog when the game is null or the service has no download record for its id.
        if (info == null) {
            return;
        }

        GameDataService instance = ManagerRegistry.findManager(GameDataService.class);
        GameDownloadInfo dInfo = instance.getDownloadInfo(info.getGameId());
        if (dInfo == null) {
            return;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        String[] arrayItem = new String[]{"删除", "取消"};
        // Item 0 is the delete entry and item 1 is cancel. The listener receives both the game and
        // its download record.
        alertDialog.setItems(arrayItem, new CancelDownloadClickListener(this, info, dInfo));
        alertDialog.show();
    }

    public final void updateDownloadGame(int gameId) {
        GameDataService instance = ManagerRegistry.findManager(GameDataService.class);
        GameDownloadInfo downloadInfo = instance.getDownloadInfo(gameId);
        if (downloadInfo == null) {
            return;
        }
        // States 0 to 2 add the record unless an equal one is already listed. State 4 removes the
        // first row whose gameInfo id matches; for example, gameId 7 in state 4 drops the row for
        // game 7. The break right after remove ends the loop before the iterator touches the
        // changed list. Any other state leaves the list unchanged.
        switch (downloadInfo.state) {
            case 0:
            case 1:
            case 2:
                if (downloadingGames.contains(downloadInfo)) {
                    break;
                }
                downloadingGames.add(downloadInfo);
                break;
            case 4:
                for (GameDownloadInfo gameDownloadInfo : downloadingGames) {
                    if (gameDownloadInfo == null || gameDownloadInfo.gameInfo == null)
                        continue;
                    if (gameDownloadInfo.gameInfo.getGameId() == gameId) {
                        downloadingGames.remove(gameDownloadInfo);
                        break;
                    }
                }
                break;
        }
        // Redrawn also when the list is now empty, so the empty view replaces the removed row.
        onDataChanged();


    }

}
