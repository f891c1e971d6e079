package com.fenrelor.syb.client.rank;

import static org.junit.Assert.assertEquals;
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
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.RankGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PagerTabAdapter;
import unnamed.RankListBitmapCallback;
import unnamed.UriRouter;

/** Job 13: the game ranks, from the home feed's rank card and from a rank link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameRankTest {

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static GameRankFragment ranks(NormalActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameRankFragment) {
                return (GameRankFragment) fragment;
            }
        }
        throw new AssertionError("no ranks");
    }

    private static GameRankListFragment page(GameRankFragment ranks, int index) {
        ViewPager pager = (ViewPager) ranks.getView().findViewById(R.id.view_pager);
        return (GameRankListFragment) ((PagerTabAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * The names of the games the rank page got from the server. (The page shows them once the
     * rank's cover image is decoded, which the image library cannot do under Robolectric.)
     */
    private static List<String> ranked(GameRankListFragment page) {
        Await.until(() -> page.rankInfo != null);
        List<String> names = new ArrayList<>();
        for (GameInfo game : page.rankInfo.getGameInfoList()) {
            names.add(game.getGameName());
        }
        return names;
    }

    /**
     * The first of the top three of a rank opened by its link, shown as when the cover image fails to load (the
     * image library decodes none under Robolectric).
     */
    public static View rankTop(int rankType) {
        UriRouter.handleUri(RuntimeEnvironment.getApplication(), "tzsybm://nav/game/list/rank?gamerankType=" + rankType,
                NavigationUtil.getInstance());
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, next()).setup().get();
        settle();
        GameRankListFragment page = page(ranks(activity), rankType - 1);
        Await.until(() -> page.rankInfo != null);
        new RankListBitmapCallback(page).onFailureImpl(null);
        settle();
        return page.getView().findViewById(R.id.ll_top1);
    }

    @Test
    public void theRankCardOpensThePopularityRankMostDownloadedFirst() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameListFragment feed = (GameListFragment) home.getIndexFragment(0);
        Await.until(() -> !feed.dataList.isEmpty() && !feed.requestingGameList);
        int position = 0;
        while (!(feed.dataList.get(position) instanceof RankGameInfo)) {
            position++;
        }
        RecyclerView list = feed.getRecycleView();
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlContainer).performClick();
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, next()).setup().get();
        settle();
        GameRankFragment ranks = ranks(activity);
        assertEquals(1, ((ViewPager) ranks.getView().findViewById(R.id.view_pager)).getCurrentItem());
        List<String> names = ranked(page(ranks, 1));
        assertEquals(10, names.size());
        // the card in the feed and the rank page agree on the order
        RankGameInfo card = null;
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
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, next()).setup().get();
        settle();
        GameRankFragment ranks = ranks(activity);
        ViewPager pager = (ViewPager) ranks.getView().findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        List<String> discounts = ranked(page(ranks, 2));
        assertTrue(discounts.size() < 10);

        pager.setCurrentItem(0);
        assertEquals(10, ranked(page(ranks, 0)).size());
    }
}
