/*
 * Lists the user's game downloads. onCreate copies every entry of the GameDataService download map
 * into downloadItems, which backs the RecyclerBuilder. It also gathers the game ids of the entries
 * that carry a GameInfo. requestData then asks the service for all downloaded games and, when ids
 * were gathered, for the local downloading state of those games, passing callbacks that hold this
 * activity. A download event listener is registered with this activity as source, and
 * showChangeUrlDownloadDialog offers a three-item action dialog for one game.
 */
package com.fenrelor.syb.client.myself;

import android.app.AlertDialog;
import android.os.Bundle;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DownloadHistoryDownloadEventListener;
import unnamed.DownloadHistoryItemDialogListener;
import unnamed.DownloadHistoryLoadCallback;
import unnamed.DownloadHistoryRefreshCallback;
import unnamed.GameDataService;
import unnamed.ManagerRegistry;
import unnamed.RecyclerBuilder;
import unnamed.RecyclerBuilderImpl;
import unnamed.RecyclerView2;
import unnamed.StatisticsUtil;
import unnamed.TextToolbarMenu;

public class DownloadHistoryActivity extends TextTitleBarActivity {
    public RecyclerBuilder adapter;
    private RecyclerView2 listView;
    public List<Object> downloadItems = new ArrayList();
    private List<Integer> gameIds = new ArrayList();
    /**
     * Created at field initialisation and registered in onCreate with this activity as the event
     * source.
     */
    private IGameEvent.IGameDownloadEvent downloadEventListener = new DownloadHistoryDownloadEventListener(this);

    @Override
    protected void configTitleBar(TextToolbarMenu titleBarMenu) {
        titleBarMenu.setTitle("我的游戏");
        // 17 is Gravity.CENTER, so the title is centred; the other title bars in these screens use
        // the same value.
        titleBarMenu.setTitleGravity(17);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_my_download_history;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.listView = (RecyclerView2) findViewById(R.id.list);
        this.adapter = new RecyclerBuilderImpl(this.listView);
        // The adapter receives the same list object that is filled below, so entries added later
        // land in its data list.
        this.adapter.setData(this.downloadItems);
        Map<Integer, GameDownloadInfo> downloadInfoMap = ManagerRegistry.findManager(GameDataService.class).getDownloadInfoMap();
        if (downloadInfoMap != null && !downloadInfoMap.isEmpty()) {
            for (GameDownloadInfo gameDownloadInfo : downloadInfoMap.values()) {
                this.downloadItems.add(gameDownloadInfo);
                // Entries without a GameInfo are still listed but add no id; when no entry has
                // one, gameIds stays empty and requestData skips the downloading-state request.
                if (gameDownloadInfo.gameInfo != null) {
                    this.gameIds.add(Integer.valueOf(gameDownloadInfo.gameInfo.getGameId()));
                }
            }
        }
        this.adapter.addData(this.downloadItems);
        // Runs after gameIds is filled, because requestData reads it to decide whether to make the
        // second request.
        requestData();
        EventCenter.addHandlerWithSource(this, this.downloadEventListener);
    }

    private void requestData() {
        ManagerRegistry.findManager(GameDataService.class).requestAllDownloadedGame(new DownloadHistoryLoadCallback(this, this));
        if (!this.gameIds.isEmpty()) {
            ManagerRegistry.findManager(GameDataService.class).requestLocalDownloadingGame(this.gameIds, new DownloadHistoryRefreshCallback(this, this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, "DownloadHistoryActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "DownloadHistoryActivity");
    }

    public final void showChangeUrlDownloadDialog(GameInfo gameInfo) {
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameInfo.getGameId());
        // The dialog appears only when the service has an entry for this game and its state is 2;
        // a missing entry or any other state makes the call do nothing.
        if (downloadInfo != null && downloadInfo.state == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(new String[]{"重新下载", "删除", "取消"}, new DownloadHistoryItemDialogListener(this, gameInfo));
            builder.show();
        }
    }
}
