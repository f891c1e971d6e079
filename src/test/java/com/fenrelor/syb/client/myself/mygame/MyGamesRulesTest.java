package com.fenrelor.syb.client.myself.mygame;

import static com.fenrelor.syb.client.myself.mygame.MyGamesTest.openFromMine;
import static com.fenrelor.syb.client.myself.mygame.MyGamesTest.page;
import static com.fenrelor.syb.client.myself.mygame.MyGamesTest.selectTab;
import static com.fenrelor.syb.client.myself.mygame.MyGamesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.client.game.SignedIn;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.game.detail.GameDetailTest;
import com.fenrelor.syb.client.game.detail.GameDownloadTest;
import com.fenrelor.syb.client.myself.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.GameDataService;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;

/**
 * The rules of My games: with nothing waiting the screen opens on the installed tab; a guest who opens the recycle bin is
 * sent to sign in; a signed-in user's recycle bin lists the games the server knows they downloaded and the device
 * no longer holds, and the booked tab lists their bookings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyGamesRulesTest {

    private static void recycleBin(MyGameListActivity games) {
        selectTab(games, 1);
        InstalledGameFragment installed = page(games, InstalledGameFragment.class);
        Await.until(() -> installed.getView() != null
                && installed.getView().findViewById(R.id.installed_game_delete_toggle_btn) != null);
        installed.getView().findViewById(R.id.installed_game_delete_toggle_btn).performClick();
    }

    @Test
    public void guestIsSentToSignInAndAUsersBinAndBookingsComeFromTheServer() {
        GameDownloadTest.device(ConnectivityManager.TYPE_WIFI);
        SignedIn.guest();

        // nothing waits to be installed: the installed tab comes first; the bin needs an account
        ActivityController<MyGameListActivity> guestScreen = openFromMine();
        MyGameListActivity guest = guestScreen.get();
        assertEquals(1, ((android.support.v4.view.ViewPager) guest.findViewById(R.id.base_viewpager)).getCurrentItem());
        recycleBin(guest);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        guestScreen.pause().stop().destroy();

        // a user downloads a game and books another
        SignedIn.user("mygames" + System.nanoTime());
        GameDetailActivity detail = GameDetailTest.openByLink(1006);
        Await.until(() -> detail.gameDetailInfo != null);
        GameDownloadTest.tap(detail.findViewById(R.id.gameDetailsDownloadButton));
        GameDownloadTest.awaitInstallIntent();
        detail.finish();
        // and deletes it from the download list, as its delete does: the server still knows it was downloaded
        ManagerRegistry.findManager(GameDataService.class).cancelDownloadGame(1006);
        int[] booked = {Integer.MIN_VALUE};
        ManagerRegistry.findManager(GameDataService.class).setUserGameRelation("1011", "1", "11",
                new RequestCallback2(this) {
                    @Override
                    public void onResult(int code, String msg, Object... args) {
                        booked[0] = code;
                    }
                });
        Await.until(() -> booked[0] == 0);

        MyGameListActivity games = openFromMine().get();
        selectTab(games, 2);
        UserBookedGameFragment bookings = page(games, UserBookedGameFragment.class);
        Await.until(() -> texts(bookings.getView()).contains("末日求生"));

        recycleBin(games);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeleteGameListActivity.class.getName(), next.getComponent().getClassName());
        DeleteGameListActivity bin = Robolectric.buildActivity(DeleteGameListActivity.class, next).setup().get();
        Await.until(() -> !bin.downloadedGames.isEmpty());
        Await.until(() -> texts(bin.getWindow().getDecorView()).contains("仙途问道"));
        assertTrue(texts(bin.getWindow().getDecorView()).contains("游戏回收站"));
    }
}
