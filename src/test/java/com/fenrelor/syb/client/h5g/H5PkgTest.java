/*
 * Robolectric tests of the floating menu on the H5 game screen. Each test logs a new user in
 * through H5Play, opens game 1009 and clicks menu buttons. The first test checks the desktop-icon
 * confirmation dialog, the package list activity and the intent it starts for one package's
 * detail, and that minimising finishes the game. The second checks that a logged-out user is sent
 * to login. It also checks that game 1010's package list fragment, hosted directly in a
 * NormalActivity, shows the empty message. dialogShowing() finds a shown dialog fragment by a text
 * inside it.
 */
package com.fenrelor.syb.client.h5g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.client.myself.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ManagerRegistry;
import unnamed.UserService;

/** The gift packages of an H5 game, from the game's floating menu; and the rest of that menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H5PkgTest {

    /** The dialog on the screen that shows this text. */
    private static DialogFragment dialogShowing(FragmentActivity activity, String text) {
        // Runs pending main-looper work first, so a dialog opened by the preceding click is added
        // before the search.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dialog fragment with no dialog is skipped. The others are searched through their
            // window's decor view, and the first match is returned, or null when none shows the
            // text.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && Screens.withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text) != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theFloatingMenuListsTheGamesPackagesOffersADesktopIconAndLeaves() {
        H5Play.logIn("pkg");
        H5gActivity game = H5Play.play(1009, "h5.example.catfishing");

        // add to desktop: the app asks first
        game.findViewById(R.id.btn_close_left).performClick();
        // The left close button asks before adding the icon, and the dialog is dismissed before
        // the next button is clicked.
        DialogFragment ask = dialogShowing(game, "是否添加游戏到桌面");
        assertNotNull(ask);
        ask.dismiss();

        // gift packages: the list of this game, in the game's orientation
        game.findViewById(R.id.btn_hide_left).performClick();
        // next() fails unless the next started intent names H5PkgActivity, and then builds that
        // activity.
        H5PkgActivity pkgs = H5Play.next(H5PkgActivity.class);
        assertEquals("礼包", ((TextView) pkgs.findViewById(R.id.v_title)).getText().toString());
        Await.until(() -> Screens.withText(pkgs.getWindow().getDecorView(), "捕鱼新手礼包") != null);
        // The row's text view is found and its parent is clicked as the row.
        View row = Screens.withText(pkgs.getWindow().getDecorView(), "捕鱼新手礼包");
        ((View) row.getParent()).performClick();
        // getNextStartedActivity() consumes the recorded intent, so it is read once here.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GiftPkgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 0 is the default, so a missing package id fails this check.
        assertEquals(905, detail.getIntExtra("package_id", 0));
        assertTrue(detail.getBooleanExtra("extra_is_h5_game_type", false));
        assertEquals("h5.example.catfishing", detail.getStringExtra("extra_game_bundle_id"));

        // the minimise button leaves the game
        game.findViewById(R.id.btn_min_left).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aGuestLogsInFirstAndAGameWithoutPackagesSaysSo() {
        // logged out while playing: the packages ask for the login first
        H5Play.logIn("pkg2");
        H5gActivity game = H5Play.play(1009, "h5.example.catfishing");
        // The login state is cleared after the game has opened, so only the menu's own login check
        // is exercised.
        ManagerRegistry.findManager(UserService.class).clearLoginState();
        game.findViewById(R.id.btn_hide_right).performClick();
        assertNotNull(H5Play.next(LoginActivity.class));

        // The package fragment is hosted alone in a NormalActivity, and the game is chosen by the
        // extra_game_id extra.
        Intent intent = NormalActivity.newIntent(RuntimeEnvironment.getApplication(), H5gPkgFragment.class)
                .putExtra("extra_game_id", 1010);
        NormalActivity list = Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
        Await.until(() -> Screens.withText(list.getWindow().getDecorView(), "暂无礼包") != null);
        assertTrue(Screens.withText(list.getWindow().getDecorView(), "暂无礼包").isShown());
    }
}
