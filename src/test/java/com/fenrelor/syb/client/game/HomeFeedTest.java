/*
 * Tests the home feed fragment (HomeActivity index 0) against the test server: the section items
 * in its dataList, paging through the list footer, the search box, history and message icons, and
 * the image and theme cards. openFeed keeps the ActivityController in the home field so a test can
 * pause and resume the activity later, and returns once the list has items and no game-list
 * request is in flight. Paging is measured through the server's recorded requests to
 * /game/getgamelist, counted from the number recorded before the test acts, since the server and
 * its records stay shared across tests. next() pops a recorded activity start without launching
 * it.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.act.ActivitiesTabTest;
import com.fenrelor.syb.client.game.detail.GameDownloadTest;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.model.BannerInfoList;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.NewGameAttentionInfo;
import com.fenrelor.syb.model.RankGameInfo;
import com.fenrelor.syb.model.RecommendGameInfoList;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.State;
import unnamed.LoadMoreGameCallback;

/** The home feed of tab 0 with its sections, paging, search box and icons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {

    private ActivityController<HomeActivity> home;

    private GameListFragment openFeed() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        GameListFragment feed = (GameListFragment) home.get().getIndexFragment(0);
        // Both conditions are needed: items alone could show while a page request is still
        // running.
        Await.until(() -> !feed.dataList.isEmpty() && !feed.requestingGameList);
        shadowOf(Looper.getMainLooper()).idle();
        return feed;
    }

    private static int count(List<Object> items, Class<?> type) {
        int n = 0;
        for (Object item : items) {
            // Counts by isInstance, so subclasses of the type are counted too.
            n += type.isInstance(item) ? 1 : 0;
        }
        return n;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Scrolls to the end of the list, where the footer asks for the next page, and waits for it. */
    private static void scrollToEnd(GameListFragment feed) {
        RecyclerView list = feed.getRecycleView();
        // Bringing the last item on screen binds the footer, which asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The first 100 ms lets the page request begin, so the wait below does not pass before it
        // starts; the second lets the answer's rows bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Await.until(() -> !feed.requestingGameList);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void feedShowsItsSectionsAndPagesToTheEnd() {
        GameListFragment feed = openFeed();
        assertEquals(1, count(feed.dataList, BannerInfoList.class));
        assertEquals(1, count(feed.dataList, RecommendGameInfoList.class));
        assertEquals(1, count(feed.dataList, RankGameInfo.class));
        assertEquals(1, count(feed.dataList, HomeGameVideoInfo.class));
        assertEquals(1, count(feed.dataList, NewGameAttentionInfo.class));
        assertEquals(1, count(feed.dataList, HomeThemeInfo.class));
        // the role-trade card holds only the listings on the market
        HomeRoleTradeInfo trade = null;
        for (Object item : feed.dataList) {
            // Keeps the last role-trade item of the list, or null if there is none.
            trade = item instanceof HomeRoleTradeInfo ? (HomeRoleTradeInfo) item : trade;
        }
        int onSale = 0;
        for (Map.Entry<Integer, com.google.gson.JsonObject> listing : TestRAsstApplication.server().state.trades.listings.entrySet()) {
            // Listings with status 2 are counted as on sale, and the card must hold exactly that
            // many.
            onSale += listing.getValue().get("status").getAsInt() == 2 ? 1 : 0;
        }
        assertEquals(onSale, trade.getGameItemInfo().getInventlist().size());
        assertEquals("大家都在搜“星海远征”", ((TextView) feed.getView().findViewById(R.id.et_search_word)).getHint().toString());

        int games = count(feed.dataList, GameInfo.class);
        int pagesBefore = TestRAsstApplication.server().state.recorded("/game/getgamelist").size();
        scrollToEnd(feed);
        scrollToEnd(feed);
        scrollToEnd(feed);
        // two pages of five games, then an empty page that ends the list with its "no more" footer
        assertEquals(games + 10, count(feed.dataList, GameInfo.class));
        // a full-price game at the end shows no discount tag
        assertNotNull(Screens.shownWithText(feed.getView(), "猫咪捕鱼"));
        // Neither form of a discount tag may show for the full-price game.
        assertNull(Screens.shownWithText(feed.getView(), "null折"));
        assertNull(Screens.shownWithText(feed.getView(), "10.0折"));
        List<Map<String, String>> pages = TestRAsstApplication.server().state.recorded("/game/getgamelist");
        assertEquals(pagesBefore + 3, pages.size());
        // The last of the three new requests carried startIndex 2.
        assertEquals("2", pages.get(pages.size() - 1).get("startIndex"));
        // Footer state 4 is the one the empty page leaves.
        assertEquals(4, feed.adapter.getAdapter().footerState.state);
        scrollToEnd(feed);
        // A fourth scroll past the end records no new request.
        assertEquals(pagesBefore + 3, TestRAsstApplication.server().state.recorded("/game/getgamelist").size());
    }

    @Test
    public void aFailedPageLeavesTheFooterOnRetry() {
        // a page request answered with a network error leaves the footer on retry and asks no more
        GameListFragment feed = openFeed();
        // Feeds the page callback a failed result with code -20005 directly, as a page request
        // answered with a network error would.
        new LoadMoreGameCallback(feed, feed.getActivity()).onResult(-20005, "网络错误");
        // Footer state 3 is the retry state this failure leaves.
        assertEquals(3, feed.adapter.getAdapter().footerState.state);
        int pages = TestRAsstApplication.server().state.recorded("/game/getgamelist").size();
        scrollToEnd(feed);
        // Scrolling to the end with the footer in retry records no new request, and the state
        // stays 3.
        assertEquals(pages, TestRAsstApplication.server().state.recorded("/game/getgamelist").size());
        assertEquals(3, feed.adapter.getAdapter().footerState.state);
    }

    /** The download button of the laid-out image card, or null. */
    private static DownloadProgressBtn imageCardButton(RecyclerView list) {
        // Layout first, so the image card's row is bound and can be found among the children.
        ActivitiesTabTest.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The image card is the row that holds the home image view; the first such row wins.
            if (list.getChildAt(i).findViewById(R.id.sdv_home_image) != null) {
                return list.getChildAt(i).findViewById(R.id.download_progress_btn);
            }
        }
        return null;
    }

    @Test
    public void theImageCardsButtonFollowsItsDownload() {
        // the image card's button shows the state its game's download reaches
        GameDownloadTest.device(ConnectivityManager.TYPE_WIFI);
        GameListFragment feed = openFeed();
        RecyclerView list = feed.getRecycleView();
        // Scrolls to the image card's position in the list so the layout below binds it.
        list.scrollToPosition(feed.dataList.indexOf(ActivitiesTabTest.first(feed.dataList, HomeImageInfo.class)));
        DownloadProgressBtn button = imageCardButton(list);
        // State 3 is the button's state before the download starts.
        assertEquals(3, DownloadProgressBtn.getState(button));
        GameDownloadTest.tap(button);
        // the downloaded game waits to be installed
        Await.until(() -> "安装".equals(GameDownloadTest.label(imageCardButton(list))));
    }

    @Test
    public void theThemeCardBoundIntoAnEarlierHolderOpensItsTopic() {
        // two holders made for the theme card: the later one shows it first, then the earlier one
        GameListFragment feed = openFeed();
        RecyclerView list = feed.getRecycleView();
        HomeThemeInfo theme = ActivitiesTabTest.first(feed.dataList, HomeThemeInfo.class);
        int position = feed.dataList.indexOf(theme);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Two holders of the theme card's view type; the later one is bound first, then the
        // earlier one, so the click must act on the earlier holder's own binding.
        RecyclerView.ViewHolder earlier = adapter.createViewHolder(list, adapter.getItemViewType(position));
        RecyclerView.ViewHolder later = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(later, position);
        adapter.bindViewHolder(earlier, position);
        earlier.itemView.findViewById(R.id.layout_text).performClick();
        Intent topic = next();
        assertNotNull(topic);
        // The started topic must carry the theme id of the card's data.
        assertEquals(theme.getGameItemInfo().getThemeGameResp().getSpecialTopicInfo().getThemeId(),
                topic.getIntExtra("extra_theme_id", 0));
    }

    @Test
    public void searchBoxAndHistoryIconOpenTheirScreens() {
        GameListFragment feed = openFeed();
        feed.getView().findViewById(R.id.et_search_word).performClick();
        Intent search = next();
        assertEquals(GameSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen gets the hinted game's name as its keyword.
        assertEquals("星海远征", search.getStringExtra("search_key_word"));
        feed.getView().findViewById(R.id.history_layout).performClick();
        assertEquals(MyGameListActivity.class.getName(), next().getComponent().getClassName());
        // the editor-picks header's "more" opens the picks list
        View picks = Screens.shownWithText(feed.getRecycleView(), "小编推荐");
        // The "more" beside the editor-picks header is tapped and must report success.
        assertTrue(Screens.tap(Screens.shownWithText((View) picks.getParent(), "更多")));
        assertEquals(RecommendGameListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void messageIconAsksAGuestToLogInAndShowsASignedInUserHisUnread() {
        SignedIn.guest();
        GameListFragment feed = openFeed();
        View dot = feed.getView().findViewById(R.id.red_msg_icon);
        // A guest has no unread dot.
        assertEquals(View.INVISIBLE, dot.getVisibility());
        feed.getView().findViewById(R.id.msg_layout).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // nanoTime modulo 100000 gives a name unlikely to clash with other users in the shared
        // state.
        State.Account user = SignedIn.user("feedreader" + System.nanoTime() % 100000);
        // Pausing and resuming makes the feed check for unread messages again.
        home.pause().resume();
        Await.until(() -> dot.getVisibility() == View.VISIBLE);
        feed.getView().findViewById(R.id.msg_layout).performClick();
        assertEquals(FocusMsgListActivity.class.getName(), next().getComponent().getClassName());
        // once everything is read the dot goes away
        synchronized (TestRAsstApplication.server().state) {
            for (com.google.gson.JsonElement message : TestRAsstApplication.server().catalogue.list("messages")) {
                // Every catalogue message is marked read for the user, so none stays unread.
                user.readMessages.add(message.getAsJsonObject().get("messageID").getAsInt());
            }
        }
        // the user comes back to the feed, again if an answer sent before the reading lands after the new one
        long[] back = {0};
        Await.until(() -> {
            // The activity is paused and resumed at most every 500 ms while waiting, so a late
            // answer from an earlier check is followed by a fresh one.
            if (System.currentTimeMillis() - back[0] > 500) {
                back[0] = System.currentTimeMillis();
                home.pause().resume();
            }
            return dot.getVisibility() == View.INVISIBLE;
        });
        // No page request may be left running after the message checks.
        assertFalse(feed.requestingGameList);
    }
}
