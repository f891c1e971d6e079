package com.fenrelor.syb.client.game.detail;

import static com.fenrelor.syb.client.game.detail.GameDownloadTest.awaitInstallIntent;
import static com.fenrelor.syb.client.game.detail.GameDownloadTest.label;
import static com.fenrelor.syb.client.game.detail.GameDownloadTest.notified;
import static com.fenrelor.syb.client.game.detail.GameDownloadTest.systemInstalls;
import static com.fenrelor.syb.client.game.detail.GameDownloadTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.GameDataService;
import unnamed.ManagerRegistry;

/**
 * The download rules: on mobile data the download asks first; a pause holds the download until resumed; a game that was
 * uninstalled behind the app's back does not open, and the user is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameDownloadRulesTest {

    @Test
    public void mobileDataAsksFirstAPauseHoldsAndAnUninstalledGameDoesNotOpen() {
        GameDownloadTest.device(ConnectivityManager.TYPE_MOBILE);
        StubServer server = TestRAsstApplication.server();
        GameDetailActivity detail = GameDetailTest.openByLink(1003);
        Await.until(() -> detail.gameDetailInfo != null);
        DownloadProgressBtn button = detail.findViewById(R.id.gameDetailsDownloadButton);

        // the APK is slow to come (the stand-in holds it), so the pause lands while it is on its way
        server.state.apkGate = new CountDownLatch(1);
        try {
            // on mobile data the size is asked about first
            tap(button);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("45.0MB流量，是否继续下载？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
            ask.findViewById(R.id.tv_right).performClick();
            Await.until(() -> DownloadProgressBtn.getState(button) == 0);

            tap(button);
            assertEquals("继续", label(button));
            assertEquals(2, ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(1003).state);
            assertTrue(notified("《萌宠小镇》下载已暂停"));
        } finally {
            server.state.apkGate.countDown();
            server.state.apkGate = null;
        }

        // resumed, it downloads and goes to the installer; the user installs it
        tap(button);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        PackageInfo apk = systemInstalls(awaitInstallIntent());
        Await.until(() -> DownloadProgressBtn.getState(button) == 4);

        // uninstalled behind the app's back: the game does not open, the user is told and the record goes
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(apk.packageName);
        tap(button);
        assertEquals("打开失败，你尚未安装该游戏(-20003)", ShadowToast.getTextOfLatestToast());
        assertNull(ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(1003));
    }
}
