/*
 * Checks the game rank screen: a NormalActivity holding a GameRankFragment whose ViewPager has one
 * GameRankListFragment per rank. The screen is reached from the rank card in the home feed and
 * through a rank link handled by UriRouter. Each screen a test builds is added to open, and
 * closeScreens destroys them afterwards so their pages stop taking answers meant for a later test.
 * ranked() reads a page as a user would, scrolling to every item and asserting that its name is
 * drawn. rankTop() lets other tests reach the first entry of a rank.
 */
package com.fenrelor.syb.client.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.model.RankGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.PagerTabAdapter;
import unnamed.UriRouter;

/** The game ranks, from the home feed's rank card and from a rank link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameRankTest {

    /**
     * Controllers of this test's screens in opening order; the list belongs to the instance, so
     * each test starts with it empty.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    /** The user leaves the screens a test opened, so their pages take no later test's answers. */
    @After
    public void closeScreens() {
        // Closes the newest screen first, through pause, stop and destroy, then settles so tasks
        // posted during teardown run within this test.
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).pause().stop().destroy();
        }
        settle();
    }

    private NormalActivity openRanks(Intent intent) {
        ActivityController<NormalActivity> screen = Robolectric.buildActivity(NormalActivity.class, intent).setup();
        open.add(screen);
        settle();
        return screen.get();
    }

    private static void settle() {
        // Advances the main looper's clock by 100 ms and runs whatever falls due, including
        // delayed posts that a plain idle() would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent next() {
        // Takes the next recorded activity start off the application's queue; the result is null
        // when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static GameRankFragment ranks(NormalActivity activity) {
        // Only the activity's top-level fragments are searched.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameRankFragment) {
                return (GameRankFragment) fragment;
            }
        }
        throw new AssertionError("no ranks");
    }

    private static GameRankListFragment page(GameRankFragment ranks, int index) {
        // Asks the pager's adapter for the page at index, not for the page on screen, so a page
        // not yet chosen can still be reached.
        ViewPager pager = (ViewPager) ranks.getView().findViewById(R.id.view_pager);
        return (GameRankListFragment) ((PagerTabAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * The names of the games the rank page shows once its cover has loaded: the first three in the block under the
     * cover, then the rest ranked from 4 on, each name on screen when the list is scrolled to it.
     */
    private static List<String> ranked(GameRankListFragment page) {
        // Waits for data, then settles so the list is bound; the first item must be the
        // GameInfoList block of top games.
        Await.until(() -> !page.getDataList().isEmpty());
        settle();
        assertTrue(page.getDataList().get(0) instanceof GameInfoList);
        RecyclerView list = page.getDataListView().getRecyclerView();
        List<String> names = new ArrayList<>();
        for (int position = 0; position < page.getDataList().size(); position++) {
            Object item = page.getDataList().get(position);
            // A GameInfoList item holds several games in one row, and any other item is one game;
            // for example, a block of three followed by seven single games is 8 positions and 10
            // names.
            List<GameInfo> games = item instanceof GameInfoList ? ((GameInfoList) item).getGameInfoList()
                    : Collections.singletonList((GameInfo) item);
            // Scrolling binds the row at this position, so the check below finds its names on
            // screen; a failing check reports the missing game's name.
            list.scrollToPosition(position);
            settle();
            for (GameInfo game : games) {
                assertNotNull(game.getGameName(), Screens.shownWithText(page.getView(), game.getGameName()));
                names.add(game.getGameName());
            }
        }
        return names;
    }

    /**
     * The first of the top three of a rank opened by its link, once its cover has loaded; the screen joins the
     * screens to close.
     */
    public static View rankTop(int rankType, List<ActivityController<?>> open) {
        // The link carries the rank type, and the router records a start of the rank screen; the
        // screen is built from that intent and added to the caller's list, so the caller closes
        // it.
        UriRouter.handleUri(RuntimeEnvironment.getApplication(), "tzsybm://nav/game/list/rank?gamerankType=" + rankType,
                NavigationUtil.getInstance());
        ActivityController<NormalActivity> screen = Robolectric.buildActivity(NormalActivity.class, next()).setup();
        open.add(screen);
        NormalActivity activity = screen.get();
        settle();
        // Rank types count from 1 and pages from 0, so type 3 is page 2.
        GameRankListFragment page = page(ranks(activity), rankType - 1);
        // Waits until the first-place view exists and is shown, then settles again so its layout
        // finishes.
        Await.until(() -> page.getView().findViewById(R.id.ll_top1) != null
                && page.getView().findViewById(R.id.ll_top1).isShown());
        settle();
        return page.getView().findViewById(R.id.ll_top1);
    }

    @Test
    public void theRankCardOpensThePopularityRankMostDownloadedFirst() {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        open.add(screen);
        HomeActivity home = screen.get();
        GameListFragment feed = (GameListFragment) home.getIndexFragment(0);
        // Waits for loaded data with no request in flight, so the positions scanned no longer
        // change.
        Await.until(() -> !feed.dataList.isEmpty() && !feed.requestingGameList);
        int position = 0;
        // Finds the first rank card; scrolling to it makes findViewHolderForAdapterPosition return
        // a holder, not null.
        while (!(feed.dataList.get(position) instanceof RankGameInfo)) {
            position++;
        }
        RecyclerView list = feed.getRecycleView();
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlContainer).performClick();
        NormalActivity activity = openRanks(next());
        GameRankFragment ranks = ranks(activity);
        // The card opens the rank on the second page.
        assertEquals(1, ((ViewPager) ranks.getView().findViewById(R.id.view_pager)).getCurrentItem());
        List<String> names = ranked(page(ranks, 1));
        assertEquals(10, names.size());
        // the card in the feed and the rank page agree on the order
        RankGameInfo card = null;
        // card ends as the last RankGameInfo in the feed; the first game it lists must be the
        // first name on the page.
        for (Object item : feed.dataList) {
            card = item instanceof RankGameInfo ? (RankGameInfo) item : card;
        }
        assertEquals(card.getGameItemInfo().getGameRankList().get(0).getGameName(), names.get(0));
    }

    @Test
    public void aRankLinkOpensThatRankAndTheOtherTabsLoadWhenChosen() {
        TestRAsstApplication.server();
        UriRouter.handleUri(RuntimeEnvironment.getApplication(), "tzsybm://nav/game/list/rank?gamerankType=3",
                NavigationUtil.getInstance());
        NormalActivity activity = openRanks(next());
        GameRankFragment ranks = ranks(activity);
        ViewPager pager = (ViewPager) ranks.getView().findViewById(R.id.view_pager);
        // Rank type 3 opens on page 2, and this rank lists fewer than ten games.
        assertEquals(2, pager.getCurrentItem());
        List<String> discounts = ranked(page(ranks, 2));
        assertTrue(discounts.size() < 10);

        // Page 0 loads only once it is chosen, and ranked() waits for its data.
        pager.setCurrentItem(0);
        assertEquals(10, ranked(page(ranks, 0)).size());
    }
}
