/*
 * Binds a list of installed-game cards, one per InstalledGameInfo, each holding a delete toggle,
 * an empty view and a nested TTRecyclerView. On each bind, the card's GameDownloadInfo entries are
 * unwrapped to their GameInfo objects and handed to a new GameInstallAdapter. That adapter draws
 * one row per game with its button fixed in state 4. Tapping a row opens the detail page, the
 * button in state 4 launches the game through GameDataService, and a long press runs
 * showDeleteDialog. The delete toggle only forwards to the registered OnDeleteClickListener.
 */
package com.fenrelor.syb.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CommonViewHolder2;
import unnamed.GameDataService;
import unnamed.ImageLoader;
import unnamed.ListUtil;
import unnamed.ManagerRegistry;
import unnamed.OnDownloadClickListener;
import unnamed.ToastingCallback;
import unnamed.UiUtils;

public class GameInstallInfoProvider extends BaseRecyclerAdapter<InstalledGameInfo, GameInstallInfoProvider.ViewHolder> {
    /**
     * Serves as the context for inflation, package lookups, navigation, dialogs and request
     * callbacks.
     */
    Activity mContext;
    /**
     * Replaced on every bind, so it refers to the adapter of the card bound most recently.
     */
    private GameInstallAdapter mAdapter;
    private String mWhere;
    OnDeleteClickListener mDeleteClickListener; // 删除按钮监听器
    private ViewHolder mViewHolder;

    public GameInstallInfoProvider(Activity context) {
        mContext = context;
    }


    public void setDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates through mContext rather than the supplied inflater, attaches no parent, and
        // records the result in mViewHolder, which each call overwrites.
        mViewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), null, false));
        return mViewHolder;
    }

    /**
     * Overriding this changes the card layout. Any replacement must still contain
     * installed_game_delete_toggle_btn, empty_view and recycler_view, which onBindViewHolder looks
     * up.
     */
    public int getLayoutId(){
        return R.layout.item_installed_game;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder vh, @NonNull InstalledGameInfo installedGameInfo) {
        // Sets a new listener on every bind, replacing the old one, even when the item is null.
        vh.getView(R.id.installed_game_delete_toggle_btn).setOnClickListener(new DeleteClickListener());
        if (installedGameInfo != null) {
            // The empty view follows ListUtil.isEmpty on the game list and does not depend on how
            // many rows are built below.
            if (ListUtil.isEmpty(installedGameInfo.getGameList())) {
                vh.getView(R.id.empty_view).setVisibility(View.VISIBLE);
            } else {
                vh.getView(R.id.empty_view).setVisibility(View.GONE);
            }
            mAdapter = new GameInstallAdapter();
            List<GameInfo> gameInfoList = new ArrayList<>();
            if (installedGameInfo.getGameList() != null) {
                // Skips null download entries; each remaining entry contributes its gameInfo, and
                // updateView leaves a row with a null gameInfo as it was.
                for (GameDownloadInfo info : installedGameInfo.getGameList()) {
                    if(info!=null){
                        gameInfoList.add(info.gameInfo);
                    }
                }
            }
            // setData must come before setAdapter, because getItemCount reads the list without a
            // null check.
            mAdapter.setData(gameInfoList);
            TTRecyclerView recyclerView = (TTRecyclerView) vh.getView(R.id.recycler_view);
            // The tag marks a RecyclerView that already has the decoration. Because the same view
            // is bound again and again, adding the decoration unconditionally would stack one more
            // GameInstallItemDecoration on every bind.
            if (recyclerView.getTag(R.id.recycler_view) == null) {
                recyclerView.addItemDecoration(new GameInstallItemDecoration());
                recyclerView.setTag(R.id.recycler_view, Boolean.TRUE);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(mAdapter);
        }
    }


    static class ViewHolder extends CommonViewHolder2 {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick();
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent from the device. The
     * catch turns that into false, and any package that is found gives true.
     */
    private boolean isApkInstalled(String bundleId) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(bundleId, 0);
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        return packageInfo != null;
    }

    /**
     * Does nothing when GameDataService has no download record for the game. If the recorded game
     * is not installed, the record is reset to state 3 with progress 0, saved, and a toast shown
     * instead of a dialog. Otherwise, including a record with no gameInfo, a two-item list dialog
     * is shown.
     */
    final void showDeleteDialog(final GameInfo info) {
        GameDataService mgr = ManagerRegistry.findManager(GameDataService.class);
        final GameDownloadInfo downloadInfo = mgr.getDownloadInfo(info.getGameId());
        if (downloadInfo != null) {
            if ( downloadInfo.gameInfo != null && !isApkInstalled(downloadInfo.gameInfo.getGameBundleId())) {
                // not installed on the device: reset the download record
                downloadInfo.state = 3;
                downloadInfo.progress = 0;
                ManagerRegistry.findManager(GameDataService.class).updateDownloadGame(downloadInfo);
                UiUtils.showToast("该游戏未被安装");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setItems(new String[]{"删除", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                // Item 0 asks GameDataService to uninstall by game id. Item 1
                                // falls to default, so only the dismiss above runs. onSuccess is
                                // empty, so a success adds nothing here.
                                ManagerRegistry.findManager(GameDataService.class).unInstallGame(info.getGameId(), new ToastingCallback(mContext) {
                                    @Override
                                    protected void onSuccess(int resultCode, String resultMessage, Object... data) {

                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
                builder.show();
            }
        }
    }

    public class GameInstallAdapter extends RecyclerView.Adapter<GameInstallAdapter.NormalViewHolder> {
        /**
         * Stays null until setData runs, and onBindViewHolder and getItemCount use it directly.
         */
        private List<GameInfo> mGameInfos;

        @Override
        public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_install, parent, false);
            return new NormalViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(NormalViewHolder holder, int position) {
            updateView(holder, mGameInfos.get(position));
        }



        public List<GameInfo> getGameInfos() {
            return mGameInfos;
        }

        /**
         * A null info leaves the recycled row unchanged. Otherwise every row is drawn as
         * installed: the size text becomes a fixed label, the installed badge is hidden, the
         * button container is shown and the button is forced to state 4.
         */
        public void updateView(NormalViewHolder vh, final GameInfo info) {
            if (info != null) {
                vh.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Opens this game's detail page, passing the GameInfo and a fixed source
                        // label for the installed list.
                        NavigationUtil.getInstance().toGameDetailInfo(mContext,
                            info.getGameId(), info, "我的游戏-已安装");
                    }
                });

                vh.itemView.setOnLongClickListener(new ItemLongClickListener(info));
                SimpleDraweeView gameIcon = (SimpleDraweeView) vh.getView(R.id.app_icon);
                TextView gameName = (TextView) vh.getView(R.id.app_name);
                TextView gameSize = (TextView) vh.getView(R.id.app_size);
                ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(mContext, info.getIconUrl(), gameIcon);
                gameName.setText(info.getGameName());
                gameSize.setText("已安装");
                vh.getView(R.id.installed_label).setVisibility(View.GONE);
                vh.downloadContainer.setVisibility(View.VISIBLE);
                vh.gameDownload.setOnProgressBtnClickListener(new OnDownloadClickListener() {
                    @Override
                    public void onClick(int state, View view) {
                        // Only state 4, the state this row sets, starts the game; a click in any
                        // other state is ignored.
                        switch (state) {
                            case 4:
                                ManagerRegistry.findManager(GameDataService.class).startGame(info.getGameId(), info.getGameBundleId(), new ToastingCallback(mContext) {
                                    @Override
                                    protected void onSuccess(int resultCode, String resultMessage, Object... data) {
                                    }

                                    // Answers true for every error code; onSpecial below reports
                                    // each launch error's code and message through
                                    // UiUtils.showRequestError.
                                    @Override
                                    protected boolean hasSpecialCase(int errorCode) {
                                        return true;
                                    }

                                    @Override
                                    protected void onSpecial(int errorCode, String errorMessage, Object... data) {
                                        UiUtils.showRequestError(mContext,errorCode, errorMessage);
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
                // Runs after the listener is attached, putting the button into the state the
                // switch above acts on.
                vh.gameDownload.setState(4);// 已安装
            }
        }

        @Override
        public int getItemCount() {
            return mGameInfos.size();
        }


        /**
         * Stores the list reference as given, without notifying the adapter.
         */
        public void setData(@NonNull List<GameInfo> gameInfos) {
            mGameInfos = gameInfos;
        }

        class NormalViewHolder extends CommonViewHolder2 {
            DownloadProgressBtn gameDownload; // 下载按钮
            TextView gameName; // 游戏名称
            RelativeLayout downloadContainer; // 下载按钮容器

            NormalViewHolder(View view) {
                super(view);
                gameDownload = (DownloadProgressBtn) view.findViewById(R.id.game_download);
                downloadContainer = (RelativeLayout) view.findViewById(R.id.layout_download);
            }
        }
    }

    class ItemLongClickListener implements View.OnLongClickListener {
        private GameInfo mInfo;

        ItemLongClickListener(GameInfo info) {
            mInfo = info;
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so the row's normal click does not fire as
            // well.
            showDeleteDialog(mInfo);
            return true;
        }
    }

    /**
     * 删除按钮监听器
     */
    public interface OnDeleteClickListener {
        /**
         * Called by the card's delete toggle with no arguments.
         */
        void onDeleteClick();
    }
}
