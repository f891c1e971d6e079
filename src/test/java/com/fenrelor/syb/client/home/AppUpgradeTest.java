package com.fenrelor.syb.client.home;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppUpgradeTest {

    static AppUpgradeDialog shown(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppUpgradeDialog) return (AppUpgradeDialog) f;
        }
        return null;
    }

    @Test
    public void explore() {
        TestRAsstApplication.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Await.until(() -> { for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog) return true; return false; });
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog) ((android.support.v4.app.DialogFragment) f).getDialog().findViewById(com.fenrelor.syb.R.id.image_close_dialog).performClick();
        Await.until(() -> home.getSupportFragmentManager().getFragments().size() == 1);
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivity home2 = Robolectric.buildActivity(HomeActivity.class).setup().get();
        try { Await.until(() -> shown(home2) != null); } catch (AssertionError e) {
            System.out.println("fragments " + home.getSupportFragmentManager().getFragments());
            System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
            throw e;
        }
        System.out.println("dialog " + shown(home2).title + " / " + shown(home2).content);
    }
}
