/*
 * Game detail screen. handleIntent resolves the game id from an intent extra or a URI query, along
 * with tracking names and an H5 flag. After the first draw, it requests the detail (tag 301) and a
 * coupon description (tag 304). A detail success stores the data, hands it to gameStyleView, and
 * sets up either the download button or the H5 open button. If the major-game flag differs from
 * the previous response, the screen relaunches itself. wrapContentView must set gameStyleView
 * before onActivityCreate uses it.
 */
package com.fenrelor.syb.client.game.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import unnamed.CouponApi;
import unnamed.DetailDownloadListener;
import unnamed.GameActionClickListener;
import unnamed.GameDataService;
import unnamed.H5GameService;
import unnamed.ReloadListener2;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.FailureEnvelope;

/**
 * 游戏详情
 */
public class GameDetailActivity extends BaseActivity implements View.OnClickListener, ReloadListener2 {

    /**
     * Root content view, assigned in wrapContentView and used for all later view lookups and
     * detail display.
     */
    private GameStyleFl gameStyleView;

    public DownloadProgressBtn downloadButton;
    private View openH5Button;
    /**
     * Falls back to 0 when neither the extra nor the URI gives a usable id.
     */
    public int gameId;
    public GameDetailNewInfo gameDetailInfo;
    public String trackEventName;
    private String trackPageName;
    /**
     * Makes the "enter_game_name_detail" event fire only for the first successful detail response.
     */
    private boolean firstEnter = true;
    /**
     * Can start true from the intent, and handleH5Game sets it when the server marks the game as
     * H5. Nothing sets it back to false.
     */
    private boolean isH5Game;


    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);

        gameId = intent.getIntExtra("extra_game_id", 0);
        Uri data = getIntent().getData();
        // The URI is used only when the extra is missing or 0. For example, "?gameId=123" gives
        // 123, while a missing or non-numeric value makes parseInt throw NumberFormatException and
        // gameId stays 0.
        if (data != null && gameId == 0) {
            try {
                gameId = Integer.parseInt(data.getQueryParameter("gameId"));
            } catch (NumberFormatException e) {

            }
        }
        trackPageName = intent.getStringExtra("extra_track_event_page_name");
        trackEventName = intent.getStringExtra("extra_track_event_name");
        //是否是一个H5游戏
        isH5Game = intent.getBooleanExtra("extra_is_h5_game_type", false);

        // The entry event is logged only when the caller passed a track event name.
        if (!StringUtil.isEmpty(trackEventName)) {
            //统计点击
            StatisticsUtil.onEventWithLabel("enter_game_detail", trackEventName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // gameStyleView is already set here because wrapContentView assigns it from the content
        // view.
        gameStyleView.setOnReloadListener(this);
        gameStyleView.findViewById(R.id.iv_detail_back).setOnClickListener(this);

    }

    @Override
    public void requestDataOnDrawed() {
        super.requestDataOnDrawed();
        // 读服务器数据
        requestData();
        //优惠券描述
        requestDataQuan();
    }


    /**
     * 如果是一个h5游戏
     *
     * @param gameDetailInfo
     */
    private void handleH5Game(GameDetailNewInfo gameDetailInfo) {
        try {
            // Either the intent flag or the server flag switches the screen to H5 mode. A null
            // basic info throws inside the try and leaves both buttons as they were.
            if (isH5Game || (gameDetailInfo != null && gameDetailInfo.getGameBasicInfo().isH5Game())) {
                isH5Game = true;
                downloadButton.setVisibility(View.GONE);
                View h5GameOpenButton = findViewById(R.id.h5_gameOpenBtnIv);
                h5GameOpenButton.setVisibility(View.VISIBLE);
                // Clicks go to onClick, which needs gameDetailInfo. That holds here, because this
                // runs from updateData after the detail is stored.
                h5GameOpenButton.setOnClickListener(this);
            }
        } catch (Exception e) {
        }
    }

    private void requestDataQuan() {
        ManagerRegistry.findManager(CouponApi.class).requestGameCouponListDesc(gameId);
    }

    private void requestData() {
        ManagerRegistry.findManager(GameDataService.class).requestGameDetail(gameId, trackPageName);
    }

    /**
     * Picks the button text from the detail, then applies any saved download state for gameId and
     * attaches the action click listener.
     */
    private void handleGameDownloadButton(GameDetailNewInfo gameDetailInfo) {
        // With no detail or no basic info, the button gets the default text without a size.
        if (gameDetailInfo == null || gameDetailInfo.getGameBasicInfo() == null) {
            downloadButton.setDownloadBtnText(getString(R.string.game_dowlnload_forter_def));
        } else {
            // H5 or non-major games get button style 1 with the size text, and major games get
            // plain text with the size.
            if (gameDetailInfo.getGameBasicInfo().isH5Game() || !gameDetailInfo.getGameBasicInfo().isMajorGame()) {
                downloadButton.setDownloadBtnStyle(1, getString(R.string.game_dowlnload_forter, gameDetailInfo.getGameBasicInfo().getGameSize()));
            } else {
                downloadButton.setDownloadBtnText(getString(R.string.game_dowlnload_forter, gameDetailInfo.getGameBasicInfo().getGameSize()));
            }
        }

        // 根据下载信息设置按钮状态
        GameDownloadInfo gameDownloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameId);
        if (gameDownloadInfo != null) {
            downloadButton.setState(gameDownloadInfo.state);

            // Progress is applied only in state 2, and the cast drops the fractional part (for
            // example 42.7 becomes 42).
            if (gameDownloadInfo.state == 2) {
                downloadButton.setProgress((int) gameDownloadInfo.progress);
            }
        }
        downloadButton.setOnProgressBtnClickListener(new GameActionClickListener(this));

    }

    /**
     * Built when the activity is constructed and registered with EventCenter each time updateData
     * runs.
     */
    private IGameEvent.IGameDownloadEvent downloadEventListener = new DetailDownloadListener(this);

    private void updateData(GameDetailNewInfo gameDetailInfo) {
        // The button views are looked up again on every call, because updateData runs for each
        // detail response.
        downloadButton = (DownloadProgressBtn) gameStyleView.findViewById(R.id.gameDetailsDownloadButton);
        openH5Button = gameStyleView.findViewById(R.id.h5_gameOpenBtnIv);
        EventCenter.addHandlerWithSource(this, downloadEventListener);
        handleGameDownloadButton(gameDetailInfo);
        handleH5Game(gameDetailInfo);
        try {
            // Looks up download info by the id in the detail, which may differ from the intent's
            // gameId. Any exception, such as from a null detail, skips the rest of this block.
            GameDownloadInfo gameDownloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameDetailInfo.getGameBasicInfo().getGameId());
            if (gameDownloadInfo != null) {
                downloadButton.setState(gameDownloadInfo.state);

                if (gameDownloadInfo.state == 2) {
                    downloadButton.setProgress((int) gameDownloadInfo.progress);
                }
            }
            // An installed bundle overrides any download state with state 4.
            if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(gameDetailInfo.getGameBasicInfo().getGameBundleId()))
                downloadButton.setState(4);
        } catch (Exception e) {
        }

    }


    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope res, int tag) {
        super.onRequestSuccessOnUI(res, tag);
        switch (tag) {
            case 301:
                // The relaunch check runs only when a previous detail exists, so the first
                // response is never compared.
                if (gameDetailInfo != null) {
                    GameDetailNewInfo newGameInfo = (GameDetailNewInfo) res.data;
                    if (gameDetailInfo.getGameBasicInfo() != null && newGameInfo.getGameBasicInfo() != null
                            && gameDetailInfo.getGameBasicInfo().isMajorGame() != newGameInfo.getGameBasicInfo().isMajorGame()) {
                        // When the major-game flag changes, a fresh detail screen is opened for
                        // the same game and tracking names, and this one finishes. The break skips
                        // storing the new data.
                        NavigationUtil.getInstance().toGameDetailInfo(this, gameId, null, trackEventName, trackPageName);
                        finish();
                        break;
                    }
                }
                gameDetailInfo = (GameDetailNewInfo) res.data;
                // Stamps the detail with the response's timestamp before it is handed to the view.
                gameDetailInfo.setServerTime(res.timestamp);
                gameStyleView.setGameDetailInfo(gameDetailInfo, gameId);
                updateData(gameDetailInfo);
                //第一进游戏详情
                if (firstEnter && gameDetailInfo != null && gameDetailInfo.getGameBasicInfo() != null) {

                    firstEnter = false;
                    StatisticsUtil.onEventWithLabel("enter_game_name_detail", gameDetailInfo.getGameBasicInfo().getGameName());
                }
                break;
            case 304:
                String desc = (String) res.data;
                //设置优惠券描述
                gameStyleView.setCouponDesc(desc);
                break;
        }


    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope error, int tag) {
        super.onRequestFailureOnUI(error, tag);
        switch (tag) {
            case 301:
                // Error codes -1001 and -1008 close the screen, and any other failure passes a
                // null detail to the view.
                if (error.code == -1001 || error.code == -1008) {
                    finish();
                } else {
                    gameStyleView.setGameDetailInfo(null, gameId);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_details;
    }

    @Override
    protected boolean getDefaultFitsSystemWindows() {
        return false;
    }

    @Override
    protected View wrapContentView(View contentView, ViewGroup.LayoutParams params) {
        // Casting here requires the root of activity_game_details to be a GameStyleFl. The view is
        // kept unwrapped.
        gameStyleView = (GameStyleFl) contentView;
        return contentView;
    }


    @Override
    public void onReload() {
        // Reload repeats only the detail request, not the coupon request.
        requestData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_detail_back:
                finish();
                break;
            case R.id.h5_gameOpenBtnIv:
                // gameDetailInfo is non-null by the time this button can be clicked, because
                // handleH5Game registers the listener only after a detail is stored.
                GameInfo gameInfo = gameDetailInfo.getGameBasicInfo();
                if (gameInfo != null) {
                    ManagerRegistry.findManager(H5GameService.class).openGame(this, gameId, gameInfo.getGameBundleId());
                }
                break;
        }
    }

    @Override
    protected boolean willHideStatusBar() {
        return true;
    }

    @Override
    protected boolean willNeedWrapLinearLayout() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as onPause, so each start has a matching end.
        StatisticsUtil.onPageStart(this, "GameDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "GameDetailActivity");
    }
}
