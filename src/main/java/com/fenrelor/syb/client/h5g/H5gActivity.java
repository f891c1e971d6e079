/*
 * Hosts an H5 game in a web view. A static block builds an AspectJ join point and preloads the JS
 * bridge on a worker thread. onCreate reads the game's icon, name, url and id, adds a timestamp to
 * the url, and registers for EventBus messages 20, 21 and 22. onActivityCreate runs through
 * CheckLoginAspect.requireLogin. Its body, in onActivityCreate_aroundBody0, either downloads the
 * bridge JS file or, if the file exists, runs the base setup and goes fullscreen. Message 20
 * requests announcements and play-limit status; their replies, 209 and 210, show a chain of
 * announcements once and may start the play-time counter. onDestroy stops the counter and
 * unregisters.
 */
package com.fenrelor.syb.client.h5g;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.widget.dialog.H5ForbidPlayDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;
import unnamed.AnnouncementAction;
import unnamed.AnnouncementBannerItem;
import unnamed.AnnouncementComparator;
import unnamed.AnnouncementPopupItem;
import unnamed.CheckLoginAspect;
import unnamed.EventBus;
import unnamed.ExecutorManager;
import unnamed.H5GameService;
import unnamed.H5JsBridgeLoader;
import unnamed.H5gManager;
import unnamed.H5gNavigator;
import unnamed.H5gResultCallback;
import unnamed.ListUtil;
import unnamed.LoadJsBridgeTask;
import unnamed.Logger;
import unnamed.MessageCallback;
import unnamed.ConfigService;
import unnamed.OnActivityCreateInvocation;
import unnamed.PlayTimeLimiter;
import unnamed.PopupChainImpl;
import unnamed.FailureEnvelope;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.ShareToolbarMenu;
import unnamed.StringUtil;
import unnamed.UiUtils;
import unnamed.WebSection;
import org.aspectj.lang.JoinPoint;

public class H5gActivity extends BaseWebViewActivity implements MessageCallback {

    // initJoinPoints()方法里会给这个变量赋值，所以不能使用final
    private static JoinPoint.StaticPart onActivityCreateJoinPoint = null;

    // 静态化，一次加载，多次使用，需要注意网络问题。
    public static String jsString = "";

    public String gameIconUrl;
    public String gameName;
    private String url;
    public  String gameId;
    private FloatView flowView;

    /**
     * Starting at 0 makes the first back press always show the toast, because now minus 0 is far
     * more than 1000.
     */
    private long lastBackPressTime = 0;

    /**
     * Set after the first 209 reply, even when the list is empty, so later announcement replies
     * are ignored.
     */
    private boolean announcementShown = false;

    /**
     * Stays null until a 210 reply carries true; onDestroy cancels the timer only if the counter
     * was created.
     */
    private PlayTimeLimiter antiAdditionCounter;

    static {
        // The join point is built first, so it exists before any instance can call
        // onActivityCreate.
        initJoinPoints();
        // 预加载JsBridge
        ExecutorManager.getWorkerPool().execute(new H5JsBridgeLoader());
    }

    /**
     * Describes the execution of onActivityCreate(Bundle), so the login aspect sees the call as
     * that method.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("H5gActivity.java", H5gActivity.class);
        onActivityCreateJoinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onActivityCreate",
                                "com.fenrelor.syb.client.h5g.H5gActivity", "android.os.Bundle",
                                "savedInstanceState", "", "void"), 121);
    }

    @Override public void configTitleBar(ShareToolbarMenu titleBar) {
        titleBar.setVisible2(false);
    }

    @Override public boolean hasTitleBarDivider() {
        return false;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window format is already in place when the base class
        // builds its content.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
        Intent extras = getIntent();

        gameIconUrl = extras.getStringExtra("extra_game_icon_url");
        gameName = extras.getStringExtra("extra_game_name");

        url = extras.getStringExtra("url");
        // 为页面添加t时间戳防止缓存
        url = Uri.parse(url).buildUpon().appendQueryParameter("t", System.currentTimeMillis() + "").build().toString();
        // A missing gameId extra becomes the string "0"; this class has no zero check, unlike
        // H5PkgActivity.
        gameId = String.valueOf(extras.getIntExtra("gameId", 0));

        // The three message ids are handled in call() and unregistered in onDestroy.
        EventBus.getInstance().register(21, this);
        EventBus.getInstance().register(20, this);
        EventBus.getInstance().register(22, this);
        // The game's pay results are reported through this activity.
        ManagerRegistry.findManager(H5GameService.class).updatePaymentActivity(this);
    }

    /**
     * The setup does not run here directly. It lives in onActivityCreate_aroundBody0 and is
     * reached through the invocation passed to requireLogin.
     */
    @Override public void onActivityCreate(Bundle savedInstanceState) {
        JoinPoint jp = Factory.makeJP(onActivityCreateJoinPoint, this,
                this, savedInstanceState);
        CheckLoginAspect aspect = CheckLoginAspect.getInstance();
        Object[] params = new Object[] {this, savedInstanceState, jp};
        aspect.requireLogin(new OnActivityCreateInvocation(params).linkInvocation());
    }

    public static final void onActivityCreate_aroundBody0(H5gActivity h5gActivity, Bundle savedInstanceState, JoinPoint jp) {
        // There are three outcomes. If the file is missing and the network is up, a timeout dialog
        // shows and H5gResultCallback waits for the download. If the file is missing with no
        // network, a toast shows and the activity finishes. Only when the file exists does the
        // base web setup run.
        File jsFile = new File(H5gManager.bridgeJsPath);
        if (!jsFile.exists()) {
            if (ManagerRegistry.findManager(ConfigService.class).isNetworkConnected()) {
                // 下载js文件
                UiUtils.showDialogWithTimeout(h5gActivity, "正在准备中...");
                ManagerRegistry.findManager(H5GameService.class)
                        .downloadJsFile(new H5gResultCallback(h5gActivity, h5gActivity));
            } else {
                UiUtils.showToast(h5gActivity.getString(R.string.tip_no_net));
                // 关闭
                h5gActivity.finish();
            }
        } else {
            // Caching runs in the background, and the setup below does not wait for it.
            if (StringUtil.isEmpty(jsString)) {
                //开启线程，缓存js
                h5gActivity.getJsString();
            }
            // A static method cannot call super, so this helper is how the base class's
            // onActivityCreate is reached.
            h5gActivity.superOnActivityCreate(savedInstanceState);
            h5gActivity.initFlowView();
            h5gActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN);

            ActionBar actionBar = h5gActivity.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    /**
     * Gives the static body method access to BaseWebViewActivity.onActivityCreate.
     */
    private void superOnActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
    }

    private void initFlowView() {
        flowView = (FloatView) findViewById(R.id.fv_flow);
        H5gNavigator jumpToH5gNetAccessTest = new H5gNavigator(this);
        flowView.setFlowViewClickListener(jumpToH5gNetAccessTest);
    }

    /**
     * Uses the id from getWebConfig(), not the gameId string field; the reply comes back as
     * request 209.
     */
    private void requestAnnouncement() {
        H5GameService h5GameService = ManagerRegistry.findManager(H5GameService.class);
        int h5GameId = getWebConfig().gameId;
        h5GameService.requestAnnouncement(h5GameId);
    }

    /**
     * The null check means a second true 210 reply does not create or restart the timer.
     */
    private void startAntiAdditionCount() {
        if (antiAdditionCounter == null) {
            antiAdditionCounter = new PlayTimeLimiter();
            Logger.debug("AntiAdditionCounter", " anti addition start");
            antiAdditionCounter.timer.start();
        }
    }

    /**
     * The dialog cannot be cancelled and ignores outside touches, so the player cannot dismiss it;
     * it keeps a reference to this activity.
     */
    private void forbidPayAction() {
        H5ForbidPlayDialog forbidPlayDialog = new H5ForbidPlayDialog();
        forbidPlayDialog.setCancelable(false);
        forbidPlayDialog.dismissOnTouchOutside = false;
        forbidPlayDialog.gameActivity = this;
        forbidPlayDialog.show(getSupportFragmentManager(), null);
    }

    @Override public void onRequestSuccessOnUI(ResponseEnvelope envelope, int requestCode) {
        super.onRequestSuccessOnUI(envelope, requestCode);
        switch (requestCode) {
            case 209:
                List<H5AnnouncementInfo> announList =
                        (List<H5AnnouncementInfo>) envelope.data;
                if (!announcementShown) {
                    if (!ListUtil.isEmpty(announList)) {
                        // Sorting changes the response list in place. Entries that
                        // isNeedShowAnnounce accepts are then mapped by show type: 1 and 2 become
                        // popups, 3 and 4 become banners, and any other type is dropped. For
                        // example, types [1, 3, 5] give one popup and one banner.
                        Collections.sort(announList, new AnnouncementComparator());
                        final List<AnnouncementAction> actions = new ArrayList<>();
                        H5GameService h5GameService = ManagerRegistry.findManager(H5GameService.class);
                        for (H5AnnouncementInfo h5AnnouncementInfo : announList) {
                            if (h5GameService.isNeedShowAnnounce(h5AnnouncementInfo)) {
                                if (h5AnnouncementInfo.getShowType() == 1) {
                                    actions.add(
                                            new AnnouncementPopupItem(1,
                                                    h5AnnouncementInfo));
                                } else if (h5AnnouncementInfo.getShowType() == 2) {
                                    actions.add(
                                            new AnnouncementPopupItem(2,
                                                    h5AnnouncementInfo));
                                } else if (h5AnnouncementInfo.getShowType() == 3) {
                                    actions.add(
                                            new AnnouncementBannerItem(3,
                                                    h5AnnouncementInfo));
                                } else if (h5AnnouncementInfo.getShowType() == 4) {
                                    actions.add(
                                            new AnnouncementBannerItem(4,
                                                    h5AnnouncementInfo));
                                }
                            }
                        }
                        // The chain starts at index 0 and is started even if every entry was
                        // filtered out, leaving actions empty.
                        PopupChainImpl chain = new PopupChainImpl(actions, 0);
                        chain.next();
                    }
                    announcementShown = true;
                }
                break;
            case 210:
                // The game limits play time: the counter runs while the game is open.
                if (Boolean.TRUE.equals(envelope.data)) {
                    startAntiAdditionCount();
                }
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope envelope, int requestCode) {

    }

    @Override public void onProgressChanged(int newProgress) {

    }

    @Override public void onPageFinished(String url) {

    }

    private void loadJsToWeb(WebSection webView, String js) {
        // The "javascript:" prefix makes loadUrl run the string as script in the current page
        // instead of loading a new page.
        webView.loadUrl("javascript:" + js);
    }

    //同步js到webView
    @Override public void onDynamicInjectJs() {
        super.onDynamicInjectJs();
        loadJsToWeb(getWebView(), jsString);
    }

    //缓存js
    public final void getJsString() {
        ExecutorManager.getWorkerPool().execute(new LoadJsBridgeTask(this));
    }

    @Override protected int getOthersLayoutResId() {
        return R.layout.h5_game;
    }

    @Override protected boolean progressBarVisible() {
        return false;
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        if (flowView != null) {
            // Saves the float view's position before the activity goes away.
            flowView.savePosition();
        }
        // 停止防沉迷计时
        if (antiAdditionCounter != null) {
            antiAdditionCounter.timer.cancel();
        }
        ManagerRegistry.findManager(H5GameService.class).clear();
        //unregister
        EventBus.getInstance().unregister((MessageCallback) this);
    }

    /**
     * 减缓H5游戏退出概率
     */
    @Override public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // Two presses within 1000 ms close the game. For example, a press at 5000 ms shows the
        // toast; a press at 5600 ms (600 ms later) finishes; a press at 6200 ms instead (1200 ms
        // later) shows the toast again and resets the time.
        if (nowTime - lastBackPressTime > 1000) {
            lastBackPressTime = nowTime;
            UiUtils.showToast("再按一次退出");
        } else {
            finish();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // 设置应用一直持亮屏幕
        if (getWindow() != null) {
            // The screen is kept on only while resumed; onPause clears the flag again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override public void onPause() {
        super.onPause();
        // 清楚应用一直持亮屏幕
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 保存float view位置
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (flowView != null) {
            // The position is saved before the view is laid out again for the new orientation.
            flowView.savePosition();
            flowView.initWithOrientation(this, newConfig.orientation);
        }
    }

    @Override public void call(Message msg) {
        switch (msg.what) {
            // Message 21 runs the full onActivityCreate path again, login check and file check
            // included; msg.obj must be a Bundle or null.
            case 21:
                onActivityCreate((Bundle) msg.obj);
                break;
            case 20:
                // Requests announcements and play-limit status together; their replies arrive as
                // 209 and 210.
                requestAnnouncement();
                // Whether the game limits play time comes back as request 210.
                ManagerRegistry.findManager(H5GameService.class).requestAntiAddition(getWebConfig().gameId);
                break;
            case 22:
                forbidPayAction();
                break;
        }
    }
}
