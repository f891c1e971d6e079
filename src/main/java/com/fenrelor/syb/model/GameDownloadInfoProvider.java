/*
 * Binds one list row per GameDownloadInfo, showing icon, name and progress texts and a download
 * button whose taps start, pause, install or launch the game through GameDataService. On
 * construction it registers a download event handler with EventCenter, and it tracks the view
 * holders currently attached to the window. When an event arrives for a game id, the first
 * attached holder with that id has its position redrawn, which runs onBindViewHolder again.
 * Binding asks GameDataService for the current download record each time, and an installed bundle
 * overrides any download state on the button.
 */
package com.fenrelor.syb.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CommonViewHolder2;
import unnamed.DownloadHelper;
import unnamed.GameDataService;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.OnDownloadClickListener;
import unnamed.StringUtil;
import unnamed.ToastingCallback;
import unnamed.UiUtils;

public class GameDownloadInfoProvider extends BaseRecyclerAdapter<GameDownloadInfo, GameDownloadInfoProvider.ViewHolder> {
    /**
     * Holders attached to the window right now, added on attach and removed on detach; only these
     * are searched when a download event arrives, so rows off screen are not redrawn.
     */
    private List<ViewHolder> mHolderList = new ArrayList<>();
    Context context;
    /**
     * Passed on to NavigationUtil when a row opens the game detail.
     */
    String mWhere;

    public GameDownloadInfoProvider(Context context, String where) {
        this.context = context;
        mWhere = where;
        // downloadEvent is already set here because field initializers run before the constructor
        // body; registering it with the context as source lets download callbacks reach this
        // adapter from the start.
        EventCenter.addHandlerWithSource(context, downloadEvent);
    }

    GameDownloadInfoProvider.OnItemLongClickListener itemLongClickListener;

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_download_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull GameDownloadInfoProvider.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The contains check keeps each holder in the list at most once even if attach is reported
        // twice.
        if(!mHolderList.contains(holder)){
            mHolderList.add(holder);
        }
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull GameDownloadInfoProvider.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(mHolderList.contains(holder)){
            mHolderList.remove(holder);
        }
    }

    private IGameEvent.IGameDownloadEvent downloadEvent = new IGameEvent.IGameDownloadEvent() {
        @Override
        public void onGameDownloadFailure(int i, int code, int errorCode, String message) {
            // The error is shown before the row is redrawn.
            UiUtils.showRequestError(context, errorCode, message);
            checkedUpdateDownload(i);
        }

        @Override
        public void onGameDownloadSuccess(int i) {
            checkedUpdateDownload(i);
        }

        // The float and the two strings are not used here; only the id decides which row to
        // redraw.
        @Override
        public void onGameDownloadProgress(int i, float f, String s, String s1) {
            checkedUpdateDownload(i);
        }

        @Override
        public void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
        }

        @Override
        public void onGameDownloadPause(int i) {
            checkedUpdateDownload(i);
        }

        @Override
        public void onGameDownloadStateChange(int i) {
            checkedUpdateDownload(i);
        }
    };

    /**
     * Finds the first attached holder whose stored id matches and asks the adapter to redraw its
     * position, which rebinds the row and rereads its state; it stops after one match, so if two
     * attached rows show the same game, only one is redrawn.
     */
    final void checkedUpdateDownload(int gameId) {
        for (ViewHolder holder : mHolderList) {
            if ((holder != null) && (holder.getGameId() == gameId)) {
                getAdapter().notifyItemChanged(holder.getAdapterPosition());
                break;
            }
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameDownloadInfo info) {
        // With null info or gameInfo the row keeps whatever a previous bind set on it.
        if ((info != null) && (info.gameInfo != null)) {
            // Any exception in binding is caught and dropped, so binding stops at that step with
            // no error shown.
            try {
                // checkedUpdateDownload matches events against this id, so it is set on every bind
                // as holders are reused for other games.
                holder.setGameId(info.gameInfo.getGameId());
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NavigationUtil.getInstance().toGameDetailInfo(context, info.gameInfo.getGameId(), info.gameInfo, mWhere);

                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Returns false, leaving the long press unconsumed, when no listener is
                        // set.
                        return itemLongClickListener != null && itemLongClickListener.onLongClick(view, info.gameInfo);
                    }
                });
                holder.clickMoreView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });

                updateItem(context, holder, info);
                holder.downloadContainer.setVisibility(View.VISIBLE);

                // Action codes: 2 and 3 start the download through DownloadHelper, 0 pauses, 1
                // installs, 4 launches the game; any other code does nothing.
                holder.gameDownload.setOnProgressBtnClickListener(new OnDownloadClickListener() {
                    @Override
                    public void onClick(int action, View v) {
                        switch (action) {
                            case 2:
                            case 3:
                                // The cast needs context to be a FragmentActivity; any other
                                // Context throws ClassCastException when the button is tapped,
                                // outside the bind's try block.
                                DownloadHelper.downloadGame2((FragmentActivity) context, info.gameInfo);
                                break;
                            case 0:
                                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(info.gameInfo.getGameId());
                                break;
                            case 1:
                                ManagerRegistry.findManager(GameDataService.class).installGame(info.gameInfo.getGameId(), new ToastingCallback(context) {
                                    @Override
                                    protected void onSuccess(int gameID, String message, Object... extra) {
                                        // extra[0] is read as a boolean; false means the install
                                        // package has been deleted, and the toast asks the user to
                                        // download it again.
                                        if (!((boolean) extra[0])) {
                                            UiUtils.showToast("安装包已被删除，请重新下载。");
                                        }
                                    }
                                });
                                break;
                            case 4:
                                ManagerRegistry.findManager(GameDataService.class).startGame(info.gameInfo.getGameId(), info.gameInfo.getGameBundleId(), new ToastingCallback(context) {
                                    @Override
                                    protected boolean hasSpecialCase(int errCode) {
                                        // Returning true for every error code sends all failures
                                        // to onSpecial, which shows them with showRequestError.
                                        return true;
                                    }

                                    @Override
                                    protected void onSuccess(int gameID, String message, Object... extra) {
                                    }

                                    @Override
                                    protected void onSpecial(int gameID, String message, Object... extra) {
                                        UiUtils.showRequestError(context, gameID, message);
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });

                // The button state comes from the service's current record, not the bound info:
                // with a record the button shows its state and progress and the more view appears;
                // with none the button falls back to state 3 and the more view is hidden.
                GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(info.gameInfo.getGameId());
                if (downloadInfo != null) {
                    holder.gameDownload.setState(downloadInfo.state);
                    holder.gameDownload.setProgress((int) downloadInfo.progress);
                    holder.clickMoreView.setVisibility(View.VISIBLE);
                } else {
                    holder.gameDownload.setState(3);
                    holder.clickMoreView.setVisibility(View.GONE);
                }
                // Checked last so that an installed bundle shows state 4 whatever the download
                // record says.
                if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(info.gameInfo.getGameBundleId())) {
                    holder.gameDownload.setState(4);
                }
            } catch (Exception e) {
            }
        }
    }

    class ViewHolder extends CommonViewHolder2 {
        TextView gameName;
        DownloadProgressBtn gameDownload;
        RelativeLayout downloadContainer;
        RelativeLayout clickMoreView;

        /**
         * The game shown in this row, set at bind time and read by checkedUpdateDownload.
         */
        private int gameId;

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public int getGameId() {
            return gameId;
        }

        ViewHolder(View itemView) {
            super(itemView);
            gameDownload = (DownloadProgressBtn) itemView.findViewById(R.id.downloadProgressBtn);
            downloadContainer = (RelativeLayout) itemView.findViewById(R.id.downloadRl);
            clickMoreView = (RelativeLayout) itemView.findViewById(R.id.click_more_view);
        }
    }

    /**
     * Fills the row texts from the bound info's state: 0 shows speed, size and remaining time,
     * with a waiting text when there is no speed; 2 shows a paused text with size and time; 1
     * hides the downloaded block and shows a not-installed text; 3 shows a deleted text. Any other
     * state leaves the texts as they were.
     */
    private void updateItem(Context context, CommonViewHolder2 holder, GameDownloadInfo info) {
        if ((info != null) && (info.gameInfo != null)) {
            SimpleDraweeView gameIcon = (SimpleDraweeView) holder.getView(R.id.game_icon);
            TextView tv_game_name = (TextView) holder.getView(R.id.tv_game_name);
            TextView tv_game_download_speed = (TextView) holder.getView(R.id.tv_game_download_speed);
            TextView tv_game_down_siz = (TextView) holder.getView(R.id.tv_game_down_siz);
            TextView tv_game_remain_time = (TextView) holder.getView(R.id.tv_game_remain_time);
            View rlDownloaded = holder.getView(R.id.rl_game_downloaded);
            // Made visible on every bind before the switch, so a reused row that state 1 hid
            // earlier is shown again.
            rlDownloaded.setVisibility(View.VISIBLE);
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, info.gameInfo.getIconUrl(), gameIcon);
            tv_game_name.setText(info.gameInfo.getGameName());
            // Size text is built only when currentSize is non-empty, e.g. "12" and "80" give
            // "12/80MB"; otherwise it stays empty. totalSize is appended without a check.
            StringBuilder builder = new StringBuilder("");
            if (!StringUtil.isEmpty(info.currentSize)) {
                builder.append(info.currentSize).append("/").append(info.totalSize).append("MB");
            }
            switch (info.state) {
                case 0:
                    tv_game_download_speed.setText(info.downloadSpeed);
                    tv_game_down_siz.setText(builder.toString());
                    tv_game_remain_time.setText(info.remainTime);
                    if (StringUtil.isEmpty(info.downloadSpeed)) {
                        // With no speed text yet, the row shows a waiting-to-download message
                        // instead.
                        tv_game_download_speed.setText("等待下载中");
                    }

                    break;
                case 2:
                    tv_game_download_speed.setText("已暂停");
                    tv_game_down_siz.setText(builder.toString());
                    tv_game_remain_time.setText(info.remainTime);
                    break;
                case 1:
                    holder.getView(R.id.rl_game_downloaded).setVisibility(View.INVISIBLE);
                    tv_game_download_speed.setText("未安装");
                    break;
                case 3:
                    tv_game_download_speed.setText("已删除");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called on a long press of a row with that row's GameInfo; its return value becomes the
     * result of onLongClick.
     */
    public interface OnItemLongClickListener {
        boolean onLongClick(View view, GameInfo gameInfo);
    }
}
