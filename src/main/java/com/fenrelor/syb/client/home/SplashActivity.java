/*
 * Runs the launch screen. It picks a cached splash image if one qualifies and shows it with a
 * count and skip label. Meanwhile it fetches fresh splash data, asks for storage permissions,
 * requests an access token, loads skins and starts a background init task. The cached list is read
 * in onCreate and filtered by selectSplash, and initSplash changes the chosen entry's show
 * counters in place. updateSplashInfo later copies those counters into a newly fetched list and
 * caches it, and downloadSplash saves that list's images to files. The screen is left when
 * dismissTask runs, posted one second after permissions are in place, or through onClick on the
 * skip label or ad image, which cancels the pending task first.
 */
package com.fenrelor.syb.client.home;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.SplashInfo;
import com.fenrelor.syb.model.SplashPopupWindowInfos;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.AlertDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChannelManager;
import unnamed.SplashCountdownTask;
import unnamed.X5InitTask;
import unnamed.SkinRequestCallback;
import unnamed.SplashDismissListener;
import unnamed.SplashInfoCallback;
import unnamed.SplashPriorityComparator;
import unnamed.AdStateCallback;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.SkinService;
import unnamed.DeviceIdUtil;
import unnamed.ExecutorManager;
import unnamed.FileUtils2;
import unnamed.GsonFactory;
import unnamed.ImageUrlUtil;
import unnamed.ResourceUtil;
import unnamed.CacheUtil;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.DateUtil;
import unnamed.ScreenAdapter;
import unnamed.ConfigPrefs;

public class SplashActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    /**
     * Shows the count and skip text, and is also a click target that finishes the activity without
     * opening the ad.
     */
    private TextView skipView;
    private ImageView adImageView;
    /**
     * Entry chosen from the cached list, or null when none qualifies; it is an object inside
     * splashInfos, so counter changes made to it show up in that list too.
     */
    private SplashInfo selectedSplash;
    /**
     * Becomes null once onClick or onDestroy has cancelled the pending dismissTask.
     */
    public Handler handler = new Handler();
    /**
     * Posted with a one-second delay once storage access is granted; cleared together with
     * handler.
     */
    public Runnable dismissTask = new SplashCountdownTask(this);
    /**
     * Stays 2 when no image is shown; otherwise it is replaced by the chosen entry's own
     * countdown.
     */
    private int countdownTotal = 2;
    public int currentCount;

    /**
     * Last list read from the cache; null when nothing was stored, which makes updateSplashInfo
     * store the next list unmerged.
     */
    private SplashPopupWindowInfos splashInfos;

    /**
     * 无启动页时显示 不让背景图出现白屏
     */
    private View placeholderView;

    /**
     * Container of the ad image, made visible only when the chosen entry's file exists.
     */
    private View splashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached list must be parsed and an entry chosen before the layout is set, because
        // initSplash decides which views to show from selectedSplash.
        splashInfos = GsonFactory.getGson().fromJson(CacheUtil.get("key_splash_infos", String.class), SplashPopupWindowInfos.class);
        selectedSplash = selectSplash(splashInfos);
        //去掉activity标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示页面（去掉android系统状态栏）
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title and fullscreen settings above must come first, since a window feature
        // cannot be requested once content has been set.
        setContentView(R.layout.activity_splash);
        initView();
        // The cached choice is shown before the fresh list is requested, so newly fetched entries
        // and images can only appear on a later launch.
        initSplash();
        requestSplash();
        boolean hasPermissionInited = false;
        // From API 16 both write and read storage must already be granted to skip the request;
        // below that only write is checked.
        if (Build.VERSION.SDK_INT >= 16) {
            hasPermissionInited = (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
        } else {
            hasPermissionInited = (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
        }
        if (!hasPermissionInited) {
            // 申请尚未授予的权限
            String[] permissions;
            if (Build.VERSION.SDK_INT >= 16) {
                // On API 16 and above, phone state is also requested, although the check above
                // does not look at it.
                permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
            } else {
                permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            }
            boolean needRequest = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequest = true;
                    break;
                }
            }
            if (needRequest) {
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        break;
                    }
                }
                // Request code 100 is what onRequestPermissionsResult matches to decide between
                // the blocking dialog and the normal timer.
                ActivityCompat.requestPermissions(this, permissions, 100);
            }
        } else {
            // With storage access already granted, leaving waits only one second; otherwise it
            // waits for the permission result.
            handler.postDelayed(dismissTask, 1000);
        }
        // 申请广点通2级accessToken
        sendGdtApiRequest();
        // The token, skin and init requests run on every launch, whatever the permission outcome.
        initTheme();
        initX5();
    }

    private void initX5() {
        // The task runs on the shared worker pool, so it does not hold up the main thread.
        ExecutorManager.getWorkerPool().execute(new X5InitTask(this));
    }

    /**
     * Stores value in a preferences file named after the current process, with ':' replaced by '_'
     * and a fixed suffix; e.g. process "app:web" gives "app_web_tbs_public_settings". If no
     * running process matches the pid, the name starts with "_". Any exception ends the method
     * without writing.
     */
    public static void X5ImageScanSwitch(Context context, int value){
        try{
            int currentPid = Process.myPid();
            String currentProcessName = "";
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // The loop does not stop at a match, so if several entries share the pid, the last one
            // wins.
            for(RunningAppProcessInfo process : manager.getRunningAppProcesses()){
                if(process.pid == currentPid){
                    currentProcessName = process.processName;
                }
            }
            String mKey = currentProcessName.replace(":","_") + "_tbs_public_settings";
            SharedPreferences.Editor editor = context.getSharedPreferences(mKey, 0).edit();
            editor.putInt("key_tbs_general_feature_switch_click_image_scan", value);
            editor.commit();
        }catch(Exception e){}
    }

    /**
     * Both the skip label and the ad image go to onClick, which tells them apart by view id.
     */
    private void initView() {
        skipView = (TextView) findViewById(R.id.tv_skip);
        skipView.setOnClickListener(this);
        adImageView = (ImageView) findViewById(R.id.iv_ad_logo);
        adImageView.setOnClickListener(this);
        splashView = findViewById(R.id.rl_splash);
        placeholderView = findViewById(R.id.rl_background);
    }

    private void initTheme() {
        ManagerRegistry.findManager(SkinService.class).requestSkins(new SkinRequestCallback(this, this));
    }

    private void initSplash() {
        // An entry is shown only if its image file exists, so one whose download has not finished
        // falls back to the placeholder with the label "2 跳过".
        if (selectedSplash == null || !FileUtils2.isRegularFile(selectedSplash.getFileSavePath())) {
            skipView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            splashView.setVisibility(View.GONE);
            currentCount = countdownTotal;
            setCount(currentCount);
        } else {
            splashView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            skipView.setVisibility(View.VISIBLE);
            Bitmap bitmap = BitmapFactory.decodeFile(selectedSplash.getFileSavePath());
            adImageView.setImageBitmap(bitmap);
            countdownTotal = selectedSplash.getCountdown();
            currentCount = countdownTotal;
            setCount(currentCount);
            // 修改本地展示次数和上一次展示时间
            if (selectedSplash.getLastShowTime() == 0 || !DateUtil.isToday(selectedSplash.getLastShowTime())) {
                selectedSplash.setHadShowTime(selectedSplash.getHadShowTime() + 1);
            }
            // These changes live only in memory until updateSplashInfo writes a merged list to the
            // cache.
            selectedSplash.setLastShowTime(new Date().getTime());
        }
    }

    /**
     * Colours only the digits; e.g. count 12 gives "12 跳过" with the span covering indices 0 to 2.
     */
    public final void setCount(int count) {
        String one = String.valueOf(count);
        String two = one + " 跳过";
        SpannableString span = new SpannableString(two);
        int index = one.length();

        // 创建颜色
        ForegroundColorSpan foreLabel = new ForegroundColorSpan(
                getResources().getColor(R.color.color_FF6E4E));
        // 给数字部分设置自定义的颜色
        span.setSpan(foreLabel, 0, index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        skipView.setText(span);
    }

    /**
     * The empty body swallows the back key, so the screen can only be left by the timer, a click
     * or the permission dialog.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the callback keeps dismissTask from running after the activity is gone.
            handler.removeCallbacks(dismissTask);
            handler = null;
        }
        dismissTask = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // The flag starts false if either array is empty, which the platform reports when
                // the request was interrupted, so that case also shows the dialog.
                boolean hasAllPermissionGranted = grantResults.length != 0 && permissions.length != 0;
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        hasAllPermissionGranted = false;
                        break;
                    }
                }

                if (hasAllPermissionGranted == false) {// 没有授予权限弹出权限请求提示框
                    // The dialog is built once and reused. It cannot be cancelled and has no
                    // negative button, so SplashDismissListener on the positive button is its only
                    // exit.
                    if (permissionDialog == null) {
                        permissionDialog = AlertDialogFragment.newInstance("提示", "TT玩+需要你的存储权限，否则TT玩+将无法运行");
                        permissionDialog.dismissOnTouchOutside = false;
                        permissionDialog.setCancelable(false);
                        permissionDialog.showNegativeButton = false;
                        permissionDialog.positiveText = "确定";
                        permissionDialog.positiveClickListener = new SplashDismissListener(this);
                    }
                    // Skips showing when the fragment is already attached, so a repeated result
                    // does not add a second copy.
                    if (!permissionDialog.isAdded()) {
                        permissionDialog.show(getSupportFragmentManager(), "splash_permission_dialog");
                    }
                }else{
                    // 获取所有权限后清空deviceId
                    DeviceIdUtil.clearDeviceId();
                    handler.postDelayed(dismissTask, 1000);
                }
                break;
            // Any other request code is treated like a full grant.
            default:
                DeviceIdUtil.clearDeviceId();
                handler.postDelayed(dismissTask, 1000);
                break;
        }
    }

    /**
     * Built on the first denial and kept for later ones.
     */
    public AlertDialogFragment permissionDialog;

    /**
     * 申请闪屏信息
     */
    private void requestSplash() {
        ManagerRegistry.findManager(GameDataService.class).requestSplashInfo(new SplashInfoCallback(this, this));
    }

    /**
     * 下载图片
     *
     * @param splashInfos response
     */
    public final void downloadSplash(SplashPopupWindowInfos splashInfos) {
        // Splash images are saved as "splash_<ID>.png" and popup images as "ad_<ID>.png" in the
        // same "splash" directory; e.g. ID 7 gives "splash_7.png". Only popup URLs go through
        // ImageUrlUtil.formatUrl. Entries without a URL keep their previous save path and start no
        // download.
        if (splashInfos.getSplashScreen() != null) {
            for (SplashInfo modelSplash : splashInfos.getSplashScreen()) {
                String fileSavePath = ScreenAdapter.getPathManager().getDirectory("splash") + "splash_" + modelSplash.getID() + ".png";
                if (modelSplash.getPicUrl() != null) {
                    // The path is set before the download starts, so it is recorded even if the
                    // download fails; initSplash checks that the file really exists before showing
                    // it.
                    modelSplash.setFileSavePath(fileSavePath);
                    ManagerRegistry.findManager(ImageLoader.class).downloadPic(this, modelSplash.getPicUrl(), fileSavePath);
                }
            }
        }
        if (splashInfos.getPopupWindow() != null) {
            for (SplashInfo modelSplash : splashInfos.getPopupWindow()) {
                String fileSavePath = ScreenAdapter.getPathManager().getDirectory("splash") + "ad_" + modelSplash.getID() + ".png";
                if (modelSplash.getPicUrl() != null) {
                    modelSplash.setFileSavePath(fileSavePath);
                    ManagerRegistry.findManager(ImageLoader.class).downloadPic(this, ImageUrlUtil.formatUrl(modelSplash.getPicUrl()), fileSavePath);
                }
            }
        }
    }

    /**
     * 每次拿到闪屏集合后需要把之前的缓存信息比对着更新一下
     *
     * @param newSplashInfos response
     */
    public final void updateSplashInfo(SplashPopupWindowInfos newSplashInfos) {
        if (splashInfos == null) {
            CacheUtil.put("key_splash_infos", GsonFactory.getGson().toJson(newSplashInfos));
            return;
        }
        if (newSplashInfos.getSplashScreen() != null) {
            for (SplashInfo splashNew : newSplashInfos.getSplashScreen()) {
                // The selected entry is matched first, since it already carries this launch's
                // counter changes; a match skips the search in the old list.
                if (selectedSplash != null && splashNew.getID() == selectedSplash.getID()) {
                    splashNew.updateInfo(selectedSplash);
                    continue;
                }
                // Either old list may be null on its own, so the splash and popup lists are
                // checked separately.
                if (splashInfos.getSplashScreen() == null) {
                    continue;
                }
                for (SplashInfo splashOld : splashInfos.getSplashScreen()) {
                    if (splashNew.getID() == splashOld.getID()) {
                        splashNew.updateInfo(splashOld);
                    }
                }
            }
        }
        if (newSplashInfos.getPopupWindow() != null && splashInfos.getPopupWindow() != null) {
            for (SplashInfo splashNew : newSplashInfos.getPopupWindow()) {
                for (SplashInfo splashOld : splashInfos.getPopupWindow()) {
                    if (splashNew.getID() == splashOld.getID()) {
                        splashNew.updateInfo(splashOld);
                    }
                }
            }
        }
        // Only the new list is written, so entries missing from it lose their stored counters.
        CacheUtil.put("key_splash_infos", GsonFactory.getGson().toJson(newSplashInfos));
    }

    /**
     * 选出要显示的闪屏图
     * <p>
     * 选择规则：
     * 1.当前时间未超过结束时间
     * 2.已展示次数小于设置次数,则正常显示图片,否则不显示
     * 3.大于一张时排序后取第一张
     *
     * @param splashInfos response
     * @return SplashInfo
     */
    private SplashInfo selectSplash(SplashPopupWindowInfos splashInfos) {
        // Keeps entries that have not ended and still have shows left, sorts them with
        // SplashPriorityComparator and takes the first. E.g. A has ended and B was shown 3 of 3
        // times, last today: A fails the time test, B passes the count test, so B is returned.
        // Returns null when nothing passes.
        SplashInfo selectedSplash = null;
        if (splashInfos == null || splashInfos.getSplashScreen() == null || splashInfos.getSplashScreen().size() <= 0) {
            return selectedSplash;
        }
        List<SplashInfo> results = new ArrayList<>();
        //当前时间是否未超过结束时间,是否满足展示次数
        for (SplashInfo splashInfo : splashInfos.getSplashScreen()) {
            if (isTimeCurrent(splashInfo) && isTimesCurrent(splashInfo)) {
                results.add(splashInfo);
            }
        }
        if (results.size() > 0) {
            Collections.sort(results, new SplashPriorityComparator(this));
            selectedSplash = results.get(0);
        }
        return selectedSplash;
    }

    /**
     * 当前时间是否早于结束时间
     *
     * @param splashInfo SplashInfo
     * @return true/false
     */
    private boolean isTimeCurrent(SplashInfo splashInfo) {
        // The end time is compared in seconds, so the current milliseconds are divided by 1000.
        long now = new Date().getTime() / 1000;
        return Long.valueOf(splashInfo.getEndTime()) > now;
    }

    /**
     * 当前闪屏是否满足展示次数
     *
     * @param splashInfo SplashInfo
     * @return true/false
     */
    private boolean isTimesCurrent(SplashInfo splashInfo) {
        // The limit-reached case still passes on the day of the last show, so that day keeps
        // showing it; e.g. limit 3, shown 3, last shown today gives true, last shown yesterday
        // gives false.
        return splashInfo.getHadShowTime() < splashInfo.getDisplayCount()
                || (splashInfo.getDisplayCount() == splashInfo.getHadShowTime() && DateUtil.isToday(splashInfo.getLastShowTime()));
    }

    @Override
    public void onClick(View v) {
        // The pending task is cancelled first, so it cannot start a second navigation after this
        // click.
        if (handler != null) {
            handler.removeCallbacks(dismissTask);
            handler = null;
        }
        dismissTask = null;
        ChannelManager.refreshChannelCache(getApplicationContext());
        // Home or intro is opened before the switch, so for an ad click the web page opens on top
        // of it.
        if (!ConfigPrefs.isFirstTimeIntroduce()) {
            NavigationUtil.getInstance().toHome(this);
        } else {//首次安装后进入的引导页
            NavigationUtil.getInstance().toIntro(this);
        }
        switch (v.getId()) {
            case R.id.iv_ad_logo:
                // An ad click records an event with the title, reports the click for this entry's
                // ID, then opens its hyperlink.
                StatisticsUtil.onEvent("event_splash_ad_click", selectedSplash.getTitle());
                ManagerRegistry.findManager(GameDataService.class).updateAdState(selectedSplash.getID(), new AdStateCallback(this, this));
                NavigationUtil.getInstance().toWebView(this, selectedSplash.getHyperlink());
                finish();
                break;
            case R.id.tv_skip:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * gdt申请二级accessToken
     *
     */
    public void sendGdtApiRequest() {
        // 添加POST参数
        Map<String, String> tokenParams = new HashMap<>();
        // Sends a refresh-token grant to the token endpoint: it uses the refresh token stored
        // under "CommonInfoPref" when there is one, otherwise the fixed value written in the code.
        // Both branches use the same grant type.
        String refresh_token = ResourceUtil.getInstance("CommonInfoPref").getString("cache_gdt_refresh_token", "");
        tokenParams.put("client_id", "YOUR_GDT_CLIENT_ID");
        tokenParams.put("client_secret", "YOUR_GDT_CLIENT_SECRET");
        //第一次
        if (StringUtil.isEmpty(refresh_token)) {
            tokenParams.put("grant_type", "refresh_token");
            tokenParams.put("refresh_token", "YOUR_GDT_REFRESH_TOKEN");
        } else {//非第一次
            tokenParams.put("grant_type", "refresh_token");
            tokenParams.put("refresh_token", refresh_token);
        }
        ManagerRegistry.findManager(GameDataService.class).sendGdtAccessTokenRequest("https://api.e.qq.com/oauth/token", tokenParams);
    }

}
