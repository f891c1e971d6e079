package com.fenrelor.syb.client.home;

import static com.fenrelor.syb.client.home.AppUpgradeTest.release;
import static com.fenrelor.syb.client.home.AppUpgradeTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.game.detail.GameDownloadTest;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.ScreenAdapter;

/**
 * The upgrade rules, through Mine's "check for update": an earlier upgrade download whose md5 does not match is thrown
 * away and fetched again; one whose md5 matches is installed at once, without downloading. A release whose version
 * has more parts than the installed one is compared part by part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppUpgradeRulesTest {

    @Test
    public void aReleaseWithMorePartsThanTheInstalledVersionIsComparedPartByPart() {
        // installed as 1.1: the stand-in's newest 1.1.0 is the same release
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.1";
        TestRAsstApplication.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.checkForUpdate_ll).performClick();
        Await.until(() -> "已经是最新版".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(home, AppUpgradeDialog.class));
    }

    private static void checkForUpdateAndUpgrade(HomeActivity home) {
        home.findViewById(R.id.checkForUpdate_ll).performClick();
        Await.until(() -> shown(home, AppUpgradeDialog.class) != null);
        shadowOf(Looper.getMainLooper()).idle();
        AppUpgradeDialog dialog = shown(home, AppUpgradeDialog.class);
        assertEquals("发现新版本 1.1.0", dialog.title);
        dialog.getDialog().findViewById(R.id.id_update_dialog_right).performClick();
    }

    @Test
    public void aDamagedEarlierDownloadIsFetchedAgainAndAGoodOneInstallsAtOnce() throws Exception {
        GameDownloadTest.device(ConnectivityManager.TYPE_WIFI);
        HomeActivity home = AppUpgradeTest.firstStartClosingTheCouponPopup();
        // an earlier download of the new version that was cut short
        File earlier = new File(ScreenAdapter.getPathManager().getDirectory("download"), "syb_1_1_0.apk");
        try (FileOutputStream out = new FileOutputStream(earlier)) {
            out.write("not the whole apk".getBytes("UTF-8"));
        }

        home.findViewById(R.id.rl_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checkForUpdateAndUpgrade(home);
        Intent install = GameDownloadTest.awaitInstallIntent();
        assertEquals(release().get("appmd5").getAsString(), GameDownloadTest.md5(install.getData()));
        Await.until(() -> shown(home, AppUpgradeDialog.class) == null);

        // checked again: the APK on hand matches, so the installer opens straight away
        checkForUpdateAndUpgrade(home);
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(install.getData(), again.getData());
    }
}
