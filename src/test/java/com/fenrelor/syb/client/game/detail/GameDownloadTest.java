package com.fenrelor.syb.client.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import stubserver.StubServer;
import unnamed.GameDataService;
import unnamed.ManagerRegistry;

/**
 * Download a game from the detail screen (the APK comes from the stand-in), install it through the system
 * installer, follow the package manager's install, and launch it. The rules are in GameDownloadRulesTest: the app's
 * managers keep the application of the JVM's first test, so each test that needs them has a class of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameDownloadTest {

    /** A phone with a mounted SD card with room, on the given network (ConnectivityManager.TYPE_*). */
    public static void device(int networkType) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                networkType, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The host's installer, as the system runs it for the install intent: it reads the package from the APK the
     * intent names, adds it with its launcher activity, and PACKAGE_ADDED goes out.
     */
    public static PackageInfo systemInstalls(Intent install) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info;
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            File apk = File.createTempFile("install", ".apk");
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
            info = app.getPackageManager().getPackageArchiveInfo(apk.getPath(), PackageManager.GET_ACTIVITIES);
            apk.delete();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // the launcher activity first: Robolectric keeps intent filters only for the activities it adds itself
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info.activities[0]);
        shadowOf(app.getPackageManager()).installPackage(info);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(info.packageName, info.activities[0].name), launcher);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)));
        return info;
    }

    public static void tap(DownloadProgressBtn button) {
        button.findViewById(R.id.container_layout).performClick();
    }

    /** What the button shows for its state. */
    public static String label(DownloadProgressBtn button) {
        int state = DownloadProgressBtn.getState(button);
        int id = state == 3 ? R.id.download_btn : state == 1 || state == 4 ? R.id.open_btn : R.id.progress_text;
        return ((TextView) button.findViewById(id)).getText().toString();
    }

    /** The system installer the app opened, for a file of the app's FileProvider. */
    public static Intent awaitInstallIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(app).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.fenrelor.syb.fileprovider", install.getData().getAuthority());
        return install;
    }

    /** Whether a notification with this title is shown. */
    public static boolean notified(String title) {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return true;
            }
        }
        return false;
    }

    public static String md5(Uri uri) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                digest.update(buf, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    @Before
    public void onWifi() {
        device(ConnectivityManager.TYPE_WIFI);
    }

    @Test
    public void downloadInstallAndLaunchAGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = TestRAsstApplication.server();
        int downloadsBefore;
        synchronized (server.state) {
            downloadsBefore = server.state.downloads.getOrDefault(1002, 0);
        }
        GameDetailActivity detail = GameDetailTest.openByLink(1002);
        Await.until(() -> detail.gameDetailInfo != null);
        DownloadProgressBtn button = detail.findViewById(R.id.gameDetailsDownloadButton);
        assertEquals("下载（120.2M）", label(button));

        tap(button);
        Intent install = awaitInstallIntent();
        // the file handed to the installer is the stand-in's APK, whole
        assertEquals(detail.gameDetailInfo.getGameBasicInfo().getGamePackageMd5(), md5(install.getData()));
        synchronized (server.state) {
            assertEquals(downloadsBefore + 1, (int) server.state.downloads.get(1002));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安装", label(button));
        assertTrue(notified("《剑影江湖》下载完成，点击安装"));

        // the user installs it: the button offers to open the game, and the APK is cleared away
        String apkPath = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(1002).localFilePath;
        PackageInfo installed = systemInstalls(install);
        assertEquals("1.8.0", installed.versionName);
        Await.until(() -> DownloadProgressBtn.getState(button) == 4);
        assertEquals("打开", label(button));
        assertFalse(new File(apkPath).exists());

        tap(button);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.swordshadow", launch.getComponent().getPackageName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
    }
}
