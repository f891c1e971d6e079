/*
 * Drives the app's start-up screens under Robolectric the way the system would. Each test builds
 * one activity, and then `follow` takes the next intent the application asked to start, checks its
 * target class, and builds and sets up that activity. Control therefore runs launcher, splash,
 * intro or home. Looper idling and `Await` polling let posted and background work finish. Results
 * are read from views, fragments, files the app wrote, and the requests recorded by the app-wide
 * test server.
 */
package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.act.ActFragment;
import com.fenrelor.syb.client.cate.CateFragment;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.util.guide.HightLightView;
import com.fenrelor.syb.widget.dialog.AdPopupDialog;
import com.fenrelor.syb.widget.dialog.FirstLaunchDialogTest;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ScreenAdapter;

/**
 * The start: the launcher, the splash with its permission request and countdown, the first-run intro and the
 * home screen with its five tabs, as a user goes through them. Writes each screen as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /**
     * Order matters: `onRequestPermissionsResult` pairs each name with the grant result at the
     * same index.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    /** Starts the activity the app asked for last, as the system would. */
    private static <T extends Activity> T follow(Class<T> expected) {
        // `getNextStartedActivity` removes the intent from the shadow's queue, so each call moves
        // on to the next started activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        System.out.println("activity " + expected.getSimpleName());
        // Building from the captured intent passes its extras through. `setup` runs create, start,
        // resume and makes the window visible.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static SplashActivity launchToSplash() {
        // The launcher intent must reach `BlankActivity`, which has to finish at once and leave a
        // started splash behind.
        ActivityController<BlankActivity> blank = Robolectric.buildActivity(BlankActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        assertTrue(blank.get().isFinishing());
        return follow(SplashActivity.class);
    }

    /** The user allows storage and phone access; the splash counts down and leaves. */
    private static void allowAndCountDown(SplashActivity splash) {
        // One result per entry of `PERMISSIONS`, all granted.
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // Grants in the shadow too, so later permission checks agree with the result handed to the
        // splash.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The result is delivered directly, as if the system dialog had returned.
        splash.onRequestPermissionsResult(100, PERMISSIONS, granted);
        // Advances looper time one second at a time, at most ten rounds, and stops once the splash
        // finishes. A countdown ending after three seconds exits after three rounds.
        for (int i = 0; i < 10 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Fails if ten seconds of looper time did not end the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunGoesFromLauncherThroughIntroToTheFiveTabs() {
        SplashActivity splash = launchToSplash();
        Screens.save(splash, "1-splash");
        allowAndCountDown(splash);

        IntroActivity intro = follow(IntroActivity.class);
        Screens.save(intro, "2-intro");
        // The start button must finish the intro after starting home.
        intro.findViewById(R.id.intro_startButton).performClick();
        assertTrue(intro.isFinishing());

        HomeActivity home = follow(HomeActivity.class);
        // `tabs` and `fragments` are parallel arrays: tapping tab i must show fragment i and make
        // it the current item.
        int[] tabs = {R.id.rl_tab_game, R.id.rl_tab_discover, R.id.rl_tab_welfare, R.id.rl_tab_round, R.id.rl_tab_user};
        Class<?>[] fragments = {GameListFragment.class, CateFragment.class, ActFragment.class, TradeFragment.class,
                MySelfFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Idling commits the fragment transaction before the checks below read it.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = home.getIndexFragment(i);
            assertTrue(fragments[i].isInstance(shown));
            assertTrue(shown.isVisible());
            assertEquals(i, home.getCurrentItem());
            // the user looks at the tab a moment: its pictures come from the stand-in and fade in
            long looked = System.currentTimeMillis() + 1000;
            // A wall-clock wait gives work off the main thread time to finish. `idleFor` then runs
            // what it posted, such as the fade-in, over a second of looper time.
            Await.until(() -> System.currentTimeMillis() > looked);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.save(home, "3-home-tab-" + i);
        }
        // Home must have sent `/wead/active` at least once during this run.
        assertTrue(TestRAsstApplication.server().state.recorded("/wead/active").size() > 0);
        // the first-run guide's mask holds its tip
        HightLightView guide = Screens.find(home.getWindow().getDecorView(), HightLightView.class);
        // The guide's first child is its tip; it must be on screen with a real height, not
        // collapsed.
        assertTrue(guide.getChildAt(0).isShown() && guide.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void theSecondStartShowsTheSplashAdTheFirstFetched() {
        SplashActivity first = launchToSplash();
        // With no ad kept yet, the first start shows no ad area.
        assertFalse(first.findViewById(R.id.rl_splash).isShown());
        // the first start fetches the served ads and keeps their pictures
        File ad = new File(ScreenAdapter.getPathManager().getDirectory("splash"), "splash_1301.png");
        // Waits until the ad picture is on disk before leaving, so the second start can find it.
        Await.until(ad::isFile);
        allowAndCountDown(first);

        // the ad with the highest priority still running, with its own countdown
        SplashActivity second = launchToSplash();
        // The ad area replaces the plain background.
        assertTrue(second.findViewById(R.id.rl_splash).isShown());
        assertFalse(second.findViewById(R.id.rl_background).isShown());
        assertNotNull(((ImageView) second.findViewById(R.id.iv_ad_logo)).getDrawable());
        // The skip text starts at 3 and counts down from there.
        assertEquals("3 跳过", ((TextView) second.findViewById(R.id.tv_skip)).getText().toString());
        // The ad image spans the whole window width.
        assertEquals(second.getWindow().getDecorView().getWidth(), second.findViewById(R.id.iv_ad_logo).getWidth());
        Screens.save(second, "1-splash-ad");
    }

    @Test
    public void theHomeAdPopupRestoredByTheSystemShowsItsPictureAndOpensItsLink() {
        // the new-user coupon pack was offered on an earlier start, so only the ad is due
        HomeActivity earlier = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for the coupon offer first leaves the ad as the only popup due on the next home
        // start.
        Await.until(() -> FirstLaunchDialogTest.couponPackOffered(earlier));
        // a start fetches the served popup ad and keeps its picture
        SplashActivity splash = launchToSplash();
        File ad = new File(ScreenAdapter.getPathManager().getDirectory("splash"), "ad_1311.png");
        Await.until(ad::isFile);
        allowAndCountDown(splash);

        // A fresh home screen, built after the splash has fetched the popup ad.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Await.until(() -> FirstLaunchDialogTest.shown(home.get(), AdPopupDialog.class) != null);
        // Recreating rebuilds the activity and restores the dialog fragment from saved state, so
        // the picture must come back without the original dialog object.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up again on the new activity, since `recreate` replaced the old
        // one.
        ImageView picture = Screens.find(FirstLaunchDialogTest.shown(home.get(), AdPopupDialog.class).getView(), ImageView.class);
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
        // Clears earlier start requests so the next intent read is the one the tap produces.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        picture.performClick();
        // its link names a game's detail page
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), link.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(1004, link.getIntExtra("extra_game_id", 0));
    }

    @Test
    public void refusingStorageShowsTheNoticeAndLeaves() {
        SplashActivity splash = launchToSplash();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Every permission is refused.
        splash.onRequestPermissionsResult(100, PERMISSIONS, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.permissionDialog.isAdded());
        // The notice keeps the splash open until the user confirms.
        assertFalse(splash.isFinishing());
        TextView ok = (TextView) splash.permissionDialog.getView().findViewById(R.id.tv_right);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the notice finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backTwiceLeavesHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        // The first press leaves `backExitPending` false; only the second sets it.
        assertFalse(home.backExitPending);
        home.onBackPressed();
        assertTrue(home.backExitPending);
    }
}
