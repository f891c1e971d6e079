/*
 * Drives the my-games screen through Robolectric the way a user would. download() fetches games
 * from their detail screens and can let the system install them. openFromMine() reaches the screen
 * from the home screen's Mine tab, and selectTab() and page() move between its pages and find
 * their fragments. The single test downloads first, because the tab the screen opens on and the
 * rows it lists depend on the downloads GameDataService has recorded. texts() turns any view tree
 * into the strings on screen, so the checks read what is drawn rather than the adapters.
 */
package com.fenrelor.syb.client.myself.mygame;

import static com.fenrelor.syb.client.game.detail.GameDownloadTest.awaitInstallIntent;
import static com.fenrelor.syb.client.game.detail.GameDownloadTest.systemInstalls;
import static com.fenrelor.syb.client.game.detail.GameDownloadTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.game.detail.GameDetailTest;
import com.fenrelor.syb.client.game.detail.GameDownloadTest;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.GameDataService;
import unnamed.ManagerRegistry;

/**
 * My games from the Mine tab: the downloading tab (a download waiting to be installed, cancelled from its
 * row), the installed tab and the booked tab of a guest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyGamesTest {

    /** The texts shown under root, as a user reads them. */
    static List<String> texts(View root) {
        // Walks the tree depth first, adding each parent's text before its children's in
        // child-index order; a root with no shown TextView yields an empty list.
        List<String> out = new ArrayList<>();
        // isShown() is false when the view or any ancestor is hidden or detached, so texts in gone
        // rows or hidden empty views are left out.
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Downloads a game from its detail screen, as a user does; installs it when asked to; returns the installer the app opened. */
    static Intent download(int gameId, boolean install) {
        // The tap waits until gameDetailInfo is set, that is, until the detail data has arrived.
        GameDetailActivity detail = GameDetailTest.openByLink(gameId);
        Await.until(() -> detail.gameDetailInfo != null);
        DownloadProgressBtn button = detail.findViewById(R.id.gameDetailsDownloadButton);
        tap(button);
        // The installer intent is returned even when not installing, so a test can pass it to
        // systemInstalls later, as the test does with lastInstaller.
        Intent installer = awaitInstallIntent();
        if (install) {
            systemInstalls(installer);
            // After the system install, waits for the button to report state 4 before the screen
            // closes.
            Await.until(() -> DownloadProgressBtn.getState(button) == 4);
        }
        // Each call finishes its own detail screen, so successive calls do not pile up detail
        // screens.
        detail.finish();
        return installer;
    }

    /** My games, opened from the Mine tab's entry. */
    static ActivityController<MyGameListActivity> openFromMine() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling after the tab click lets the Mine tab's layout, which holds myGame_ll, be built
        // before it is clicked.
        home.findViewById(R.id.rl_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.myGame_ll).performClick();
        // The click only records the started intent; the screen is built from that same intent so
        // its extras reach MyGameListActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyGameListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyGameListActivity.class, next).setup();
    }

    static <T extends Fragment> T page(MyGameListActivity games, Class<T> type) {
        // Searches only the activity's own fragment manager and returns the first fragment of the
        // type; if none is found, the test fails and names the missing type.
        for (Fragment fragment : games.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Treats the tab layout's first child as the strip holding one view per tab in tab order, so
     * index 1 clicks the second tab; idling lets the pager switch and create that page before
     * page() looks for it.
     */
    static void selectTab(MyGameListActivity games, int index) {
        ((ViewGroup) ((ViewGroup) games.findViewById(R.id.base_tablayout)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadingInstalledAndBookedTabsAndACancelledDownload() {
        // Game 1004 ends installed, while 1005 and 1006 are downloaded and left waiting for
        // install.
        GameDownloadTest.device(ConnectivityManager.TYPE_WIFI);
        download(1004, true);
        download(1005, false);
        Intent lastInstaller = download(1006, false);

        MyGameListActivity games = openFromMine().get();
        // a download waits to be installed, so the screen opens on the downloading tab
        assertEquals(0, ((ViewPager) games.findViewById(R.id.base_viewpager)).getCurrentItem());
        DownLoadGameFragment downloading = page(games, DownLoadGameFragment.class);
        // The waiting download shows with its not-installed label, and the installed game's name
        // stays out of this tab.
        Await.until(() -> texts(downloading.getView()).contains("极速狂飙"));
        assertTrue(texts(downloading.getView()).contains("未安装"));
        assertFalse(texts(downloading.getView()).contains("三国战歌"));

        selectTab(games, 1);
        InstalledGameFragment installed = page(games, InstalledGameFragment.class);
        // A page may not exist until its tab is chosen, so the wait also checks that a view is
        // there.
        Await.until(() -> installed.getView() != null && texts(installed.getView()).contains("三国战歌"));
        assertFalse(texts(installed.getView()).contains("极速狂飙"));

        selectTab(games, 2);
        UserBookedGameFragment booked = page(games, UserBookedGameFragment.class);
        // A guest sees the login prompt in place of booked games.
        Await.until(() -> booked.getView() != null && texts(booked.getView()).contains("登录后可以查看预约的游戏"));

        // the waiting download is deleted from its row's menu
        selectTab(games, 0);
        // Only rows laid out as children are searched; the loop keeps the last child whose texts
        // match.
        RecyclerView rows = downloading.getDataListView().getRecyclerView();
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("极速狂飙")) {
                row = rows.getChildAt(i);
            }
        }
        // The long click opens a dialog whose first item deletes the download; idling lets the
        // list refresh before the test checks that the row and the GameDataService record are both
        // gone.
        assertTrue(row.performLongClick());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(downloading.getView()).contains("极速狂飙"));
        assertNull(ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(1005));

        // the last waiting download is installed: its row goes and the empty view shows
        assertTrue(texts(downloading.getView()).contains("仙途问道"));
        systemInstalls(lastInstaller);
        // Waits on the service's own record reaching state 4, then idles so the list can drop the
        // row and show its empty text.
        Await.until(() -> ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(1006).state == 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(downloading.getView()).contains("仙途问道"));
        assertTrue(texts(downloading.getView()).contains("暂无下载"));
    }
}
