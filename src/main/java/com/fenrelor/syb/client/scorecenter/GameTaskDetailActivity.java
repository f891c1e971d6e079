/*
 * Shows one game task's detail: a header with icon, title, time range, reward and a claim button,
 * and a WebView with the task description. requestData reads the task id and detail flag that
 * handleIntent takes from the launch intent, shows loading and asks UserService for the detail.
 * Reply 410 fills the header and web view when the task is listed and otherwise closes the screen.
 * Reply 408 carries a claim result: success marks the button claimed, and otherwise a dialog
 * offers to launch or install the game. Taps on the claim button go to GameTaskCashClickListener.
 */
package com.fenrelor.syb.client.scorecenter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.ApkInstaller;
import unnamed.DialogFactory;
import unnamed.GameTaskAuthListener;
import unnamed.GameTaskCashClickListener;
import unnamed.GameTaskDetailChromeClient;
import unnamed.GameTaskDetailDialogListener;
import unnamed.GameTaskDetailWebViewClient;
import unnamed.GameTaskStartDialogListener;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.ResponseEnvelope;
import unnamed.FailureEnvelope;
import unnamed.TextToolbarMenu;
import unnamed.UiUtils;
import unnamed.UserService;

/**
 * 游戏任务任务详情
 */

public class GameTaskDetailActivity extends TextTitleBarActivity {

    /**
     * Read from the launch intent and 0 when the extra is missing. The taskId parameter of
     * onRequestSuccessOnUI is a request id that shadows this field.
     */
    private int taskId;
    /**
     * Sent along with the id in the detail request; false when the extra is missing.
     */
    private boolean showDetail;

    private SimpleDraweeView iconView;
    private TextView titleView;
    private TextView timeView;
    private TextView rewardView;
    private TextView actionButton;

    private WebView webView;


    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("游戏任务");
        menu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // requestData reads both fields, so they must be set before onActivityCreate runs it.
        taskId = intent.getIntExtra("extra_game_task_detail_id", 0);
        showDetail = intent.getBooleanExtra("extra_game_task_detail", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_task_detail;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        iconView = (SimpleDraweeView) findViewById(R.id.left_iv);
        titleView = (TextView) findViewById(R.id.middle_title);
        timeView = (TextView) findViewById(R.id.middle_foot);
        rewardView = (TextView) findViewById(R.id.middle_desc);
        actionButton = (TextView) findViewById(R.id.right_btn);
        // Every view is bound before requestData, because the reply handlers write into them.
        webView = (WebView) findViewById(R.id.task_detail_web);

        requestData();
        initEvent();
    }

    public void requestData() {
        UiUtils.showLoading(this);
        UserService userHelper = ManagerRegistry.findManager(UserService.class);
        userHelper.requestGameTaskDetail(taskId, showDetail);
    }

    private void initEvent() {
        // The handler is registered with this activity as source and gets the activity to call
        // back into.
        EventCenter.addHandlerWithSource(this, new GameTaskAuthListener(this));
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope envelope, int taskId) {
        super.onRequestSuccessOnUI(envelope, taskId);
        switch (taskId) {
            case 410:
                ScoreTaskInfo taskInfo = (ScoreTaskInfo) envelope.data;
                try {
                    // Status 1 means the task is listed. Any other status shows a "taken down"
                    // toast and closes the screen. A null reply throws at getStatus, and the catch
                    // shows a load-failure toast.
                    if (taskInfo.getStatus() == 1) {
                        updateView(taskInfo);
                    } else {
                        UiUtils.showToast("游戏任务已下架");
                        finish();
                    }
                } catch (Exception e) {
                    UiUtils.showToast("加载失败，请重试");
                }
                break;
            case 408:
                //领取任务积分
                ScoreTaskCashInfo cashInfo = (ScoreTaskCashInfo) envelope.data;
                // 408 is the claim reply; a null body is ignored inside updateTaskView.
                updateTaskView(cashInfo);
                break;
        }
    }

    /**
     * Acts only when mission type is 3 and detail type is 1, and ignores every other reply. State
     * 1 marks the claim done and disables the button. Any other state opens the unfinished-task
     * dialog.
     */
    private void updateTaskView(ScoreTaskCashInfo scoreTaskCashInfo) {
        //恭喜领取成功
        if (scoreTaskCashInfo == null) return;
        if (scoreTaskCashInfo.getMissionType() == 3 && scoreTaskCashInfo.getDetailType() == 1) {
            if (scoreTaskCashInfo.getTaskState() == 1) {
                // With a score amount of 50 the toast reads "恭喜领取了50积分".
                UiUtils.showToast("恭喜领取了" + scoreTaskCashInfo.getScoreAmount() + "积分");
                actionButton.setText("已领取");
                actionButton.setBackground(getResources().getDrawable(R.drawable.bg_green_circle_corner_rect_normal));
                actionButton.setEnabled(false);
            } else {
                showFinishTaskDialog(scoreTaskCashInfo);
            }
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope failureEnvelope, int taskId) {
        super.onRequestFailureOnUI(failureEnvelope, taskId);
        switch (taskId) {
            // Only a failed detail load shows a toast; failed claims are left to the base class.
            case 410:
                UiUtils.showToast("加载失败，请重试");
                break;
        }
    }

    /**
     * Fills the header from the task. isReceived 1 shows a claimed, disabled button, and any other
     * value shows an enabled claim button.
     */
    private void updateView(ScoreTaskInfo taskInfo) {
        if (taskInfo != null) {
            titleView.setText(taskInfo.getTaskTitle());
            rewardView.setText("奖励: +" + taskInfo.getTaskTotalAmount());
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this, taskInfo.getImgUrl(), iconView);
            String startTime = taskInfo.getStartTime();
            String endTime = taskInfo.getEndTime();
            // Start and end times are shown as received, e.g. "任务时间: A至B".
            timeView.setText("任务时间: " + startTime + "至" + endTime);

            if (taskInfo.getIsReceived() == 1) {
                actionButton.setText("已领取");
                actionButton.setBackground(getResources().getDrawable(R.drawable.bg_green_circle_corner_rect_normal));
                actionButton.setEnabled(false);
            } else {
                actionButton.setText("领取");
                actionButton.setBackground(getResources().getDrawable(R.drawable.bg_purple_circle_rect_bg));
                actionButton.setEnabled(true);
            }
            // The listener is set in both cases, but a disabled button does not deliver clicks, so
            // a claimed task can't be claimed again from here.
            actionButton.setOnClickListener(new GameTaskCashClickListener(this, taskInfo));
            initWebView(taskInfo.getDescribeUrl());
        }
    }

    private void showFinishTaskDialog(ScoreTaskCashInfo taskInfo) {
        // Without game info there is no bundle id to check, so no dialog is shown.
        if (taskInfo == null || taskInfo.getGameInfo() == null) return;
        // The install check by bundle id picks the dialog wording and is passed on to the positive
        // button's listener.
        boolean isInstalled = ApkInstaller.isInstalled(taskInfo.getGameInfo().getGameBundleId());
        showDialog(isInstalled, taskInfo);
    }

    private void showDialog(boolean isInstalled, final ScoreTaskCashInfo scoreTaskCashInfo) {
        // Installed gives "任务未完成" with a "启动游戏" button; not installed gives "游戏未安装" with "安装游戏".
        String alertTitle = isInstalled ? "任务未完成" : "游戏未安装";
        String gotoMsg = isInstalled ? "赶快启动游戏，完成任务领取奖励哦" : "奖励丰富,赶快安装游戏,完成任务哦";
        String okTitle = isInstalled ? "启动游戏" : "安装游戏";
        // For login missions of an installed game the title becomes the day count, e.g. loginDays
        // 3 gives "游戏登录3天".
        if (scoreTaskCashInfo.getGameMissionType() == 1 && isInstalled) {
            alertTitle = "游戏登录" + scoreTaskCashInfo.getLoginDays() + "天";
        }
        // Cancel goes to GameTaskDetailDialogListener, and the positive button gets the install
        // state and cash info so it can launch or install the game.
        DialogFactory.createAlertDialog(this, alertTitle, gotoMsg)
                     .setNegativeButton("取消", new GameTaskDetailDialogListener(this))
                     .setPositiveButton(okTitle, new GameTaskStartDialogListener(this, isInstalled, scoreTaskCashInfo))
                     .setMessage(Gravity.CENTER).getDialogFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initWebView(String url) {
        // The client, JavaScript and cache settings are applied right after loadUrl in the same
        // call.
        webView.loadUrl(url);
        webView.setWebViewClient(new GameTaskDetailWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new GameTaskDetailChromeClient(this));
        // LOAD_CACHE_ELSE_NETWORK uses cached content even when expired and goes to the network
        // only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, and the field is cleared so the activity
        // holds no reference to it.
        webView.destroy();
        webView = null;
    }
}
