/*
 * Covers shutdown compensation from the Mine tab: a list of games, one game's compensation with
 * its items, an item's full text and the feedback form. Screens are reached by real clicks, and
 * each next activity is picked up with ActivitiesTabTest.follow; lists are laid out before rows
 * are looked up by their text. The other tests cover a game the server has no compensation for, an
 * open page that takes a new game id from a new intent, and a tap on the game card while the
 * game's detail is held back by a gated handler on the stub server.
 */
package com.fenrelor.syb.client.myself.compensation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.act.ActivitiesTabTest;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.FeedBackActivity;
import com.fenrelor.syb.model.CompensationInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Shutdown compensation from the Mine tab: the games, a game's compensation, its items and the service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CompensationTest {

    @Test
    public void aGamesCompensationIsListedWithItsItems() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.getIndexFragment(4).getView().findViewById(R.id.ll_compensation).performClick();
        CompensationActivity games = ActivitiesTabTest.follow(CompensationActivity.class);
        // dataList may hold entries of other types, so the wait is for the first entry to be a
        // GameInfo, not for any data at all.
        Await.until(() -> !games.dataList.isEmpty() && games.dataList.get(0) instanceof GameInfo);
        assertEquals(2, games.dataList.size());
        GameInfo game = (GameInfo) games.dataList.get(0);
        // The row is found by the game's name as the server's catalogue gives it for that id.
        String name = TestRAsstApplication.server().catalogue.game(game.getGameId()).get("gameName").getAsString();
        RecyclerView list = ((TTDataListView) games.findViewById(R.id.tddlv_scroll_base)).getRecyclerView();
        // Lays the RecyclerView out so its rows exist as child views before they are searched.
        ActivitiesTabTest.layout(list);
        View row = Screens.withText(list, name);
        // Climbs from the matching text view to the list's direct child, the whole row, and clicks
        // that.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();

        CompensationGameActivity detail = ActivitiesTabTest.follow(CompensationGameActivity.class);
        assertEquals(game.getGameId(), detail.gameId);
        Await.until(() -> !detail.dataList.isEmpty() && detail.dataList.get(0) instanceof CompensationInfo.Detail);
        CompensationInfo.Detail first = (CompensationInfo.Detail) detail.dataList.get(0);
        RecyclerView details = ((TTDataListView) detail.findViewById(R.id.tddlv_scroll_base)).getRecyclerView();
        ActivitiesTabTest.layout(details);
        assertNotNull(Screens.withText(details, first.getTitle()));

        // an item of the compensation opens its full text
        String item = first.getContentList().get(0).getContent();
        View cell = Screens.withText(details, item);
        // Climbs from the item's text view to the direct child of its GridView, the cell that is
        // clicked.
        while (!(cell.getParent() instanceof GridView)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        NormalActivity pkg = ActivitiesTabTest.follow(NormalActivity.class);
        // The item opens in a generic NormalActivity whose first fragment is the package fragment
        // showing the item's text.
        assertTrue(pkg.getSupportFragmentManager().getFragments().get(0) instanceof CompensationPkgFragment);
        assertEquals(item, ((TextView) pkg.findViewById(R.id.tv_compensation_pkg_full_text)).getText().toString());

        // the service bar leads to the feedback form
        detail.findViewById(R.id.ll_contact_kefu).performClick();
        ActivitiesTabTest.follow(FeedBackActivity.class);
    }

    @Test
    public void aGameWithoutCompensationShowsTheServersAnswer() {
        // Game 1001 is used as one for which the server answers that it has no compensation.
        NavigationUtil.getInstance().toCompensationGameActivity(RuntimeEnvironment.getApplication(), 1001);
        CompensationGameActivity detail = ActivitiesTabTest.follow(CompensationGameActivity.class);
        // The toast is checked with contains, so it may carry more text around the server's
        // message.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("该游戏暂无补偿"));
        assertTrue(detail.dataList.isEmpty());
    }

    @Test
    public void theOpenPageTakesTheGameOfANewIntent() {
        // the page, already open, is brought back for another game and takes that game's id
        NavigationUtil.getInstance().toCompensationGameActivity(RuntimeEnvironment.getApplication(), 1001);
        ActivityController<CompensationGameActivity> page = Robolectric.buildActivity(CompensationGameActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        NavigationUtil.getInstance().toCompensationGameActivity(RuntimeEnvironment.getApplication(), 1002);
        // Delivers the 1002 intent to the page already built for 1001, which must replace its game
        // id rather than keep the first one.
        page.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1002, page.get().gameId);
    }

    @Test
    public void aTapOnTheGameCardBeforeItsDetailArrivesDoesNothing() {
        // the game's detail is slow to come (held here), and the user taps the card meanwhile
        CountDownLatch gate = new CountDownLatch(1);
        StubServer server = TestRAsstApplication.server();
        // Holds the handler that server.main returns, which the test later passes back to
        // server.main; the wrapping handler needs the reference, which is set only after the
        // wrapper is built.
        AtomicReference<StubServer.Handler> info = new AtomicReference<>();
        // The wrapper blocks each /game/info call on the gate and then passes it to the saved
        // handler, so the detail cannot arrive while the test runs.
        info.set(server.main("/game/info", call -> {
            gate.await();
            return info.get().handle(call);
        }));
        try {
            NavigationUtil.getInstance().toCompensationGameActivity(RuntimeEnvironment.getApplication(), 1001);
            CompensationGameActivity page = ActivitiesTabTest.follow(CompensationGameActivity.class);
            // The tap happens while the detail is still held, and no activity may start from it.
            page.findViewById(R.id.rl_compensation_game).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Restores the saved handler before opening the gate, then lets the held call finish,
            // even when an assertion fails.
            server.main("/game/info", info.get());
            gate.countDown();
        }
    }
}
