/*
 * Runs the home screen's upgrade offer end to end and supplies helpers that `AppUpgradeRulesTest`
 * imports statically. `shown` finds a fragment of a given type. `firstStartClosingTheCouponPopup`
 * starts the test server and a first home screen, then dismisses its coupon popup so that start's
 * popups are done. `release` reads the newest catalogue entry. The test then builds a second home
 * screen, waits for the upgrade dialog, taps upgrade, and checks the install intent's file name,
 * its md5 against the catalogue, and the completion notification.
 */
package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;
import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import com.fenrelor.syb.client.game.detail.GameDownloadTest;

/**
 * The home screen's start-up check finds the stand-in's newer release, the upgrade dialog offers it, and
 * "升级" downloads the APK and hands it to the system installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppUpgradeTest {

    /**
     * Scans the support fragment manager's list in order and returns the first fragment of the
     * type, or null if none is attached.
     */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // `cast` returns the result already typed, with no unchecked cast.
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The first start shows the new-user coupon popup, which the user closes; it ends that start's popups. */
    static HomeActivity firstStartClosingTheCouponPopup() {
        TestRAsstApplication.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the coupon popup is attached before tapping its close button.
        Await.until(() -> shown(home, FirstLaunchCouponDialog.class) != null);
        ((DialogFragment) shown(home, FirstLaunchCouponDialog.class)).getDialog()
                .findViewById(R.id.image_close_dialog).performClick();
        // The popup must be removed from the fragment manager, not only hidden.
        Await.until(() -> shown(home, FirstLaunchCouponDialog.class) == null);
        return home;
    }

    /** The stand-in's newest release (its version and md5). */
    static JsonObject release() {
        // Keeps the last element of `appReleases`, which is taken as the newest; the result is
        // null if the list is empty.
        JsonObject newest = null;
        for (com.google.gson.JsonElement release : TestRAsstApplication.server().catalogue.list("appReleases")) {
            newest = release.getAsJsonObject();
        }
        return newest;
    }

    @Test
    public void theNextStartOffersTheNewVersionAndInstallsIt() throws Exception {
        // Reports a Wi-Fi connection, so the download is not held back for mobile data.
        GameDownloadTest.device(android.net.ConnectivityManager.TYPE_WIFI);
        // no SD card: the APK goes to the app's own files
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        firstStartClosingTheCouponPopup();

        // A second home screen stands for the next start, when the upgrade check runs.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Await.until(() -> shown(home, AppUpgradeDialog.class) != null);
        AppUpgradeDialog dialog = shown(home, AppUpgradeDialog.class);
        // Runs pending main-thread work so the dialog is showing before it is inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("发现新版本 1.1.0", dialog.title);
        assertTrue(dialog.getDialog().isShowing());
        TextView upgrade = dialog.getDialog().findViewById(R.id.id_update_dialog_right);
        assertEquals("升级", upgrade.getText().toString());

        upgrade.performClick();
        Intent install = GameDownloadTest.awaitInstallIntent();
        // The file name comes from the version, 1.1.0 giving `syb_1_1_0.apk`.
        assertTrue(install.getData().getPath().endsWith("/syb_1_1_0.apk"));
        // The installed file must match the catalogue's md5 byte for byte.
        assertEquals(release().get("appmd5").getAsString(), GameDownloadTest.md5(install.getData()));
        assertTrue(GameDownloadTest.notified("下载新版本1.1.0完成"));
        // The dialog goes away once the APK has been handed to the installer.
        Await.until(() -> shown(home, AppUpgradeDialog.class) == null);
    }
}
