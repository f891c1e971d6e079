/*
 * Tests the new-games screen reached through the "more" button of the home feed's booking card.
 * Its pager opens on the upcoming tab. An upcoming game is booked from its detail page and then
 * unbooked there, and the server records both requests in that order. openFromHome() finds the
 * first NewGameAttentionInfo in the feed's data, scrolls to it, clicks "more" and builds the
 * screen from the recorded intent, and page() looks fragments up through the pager's adapter by
 * position. A guest tapping follow is sent to login, and no booking request reaches the server.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.NewGameAttentionInfo;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;
import unnamed.PagerTabAdapter;

/** New games and upcoming games, and booking one from its detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewGamesTest {

    /**
     * Moves the main looper's clock forward 100 ms and runs whatever falls due, so briefly delayed
     * layout and scroll work runs too, not only work that is due now.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The new-games screen as the "more" of the home feed's booking card opens it. */
    private static NewGameListActivity openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameListFragment feed = (GameListFragment) home.getIndexFragment(0);
        // Waits until the feed holds data and its request flag has cleared, so the scan below sees
        // the finished list.
        Await.until(() -> !feed.dataList.isEmpty() && !feed.requestingGameList);
        int position = 0;
        // Walks forward to the first booking card; if the feed has none, the index runs past the
        // end and get throws.
        while (!(feed.dataList.get(position) instanceof NewGameAttentionInfo)) {
            position++;
        }
        RecyclerView list = feed.getRecycleView();
        // The card may lie below the first screen; scrolling and settling lays out its row so the
        // view holder is not null.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_book_more).performClick();
        Intent intent = next();
        assertEquals(NewGameListActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent that "more" produced, so its extras decide the
        // starting tab checked by the first test.
        NewGameListActivity screen = Robolectric.buildActivity(NewGameListActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    private static <T> T page(NewGameListActivity screen, Class<T> type) {
        PagerTabAdapter pages = (PagerTabAdapter) ((ViewPager) screen.findViewById(R.id.vp_pager)).getAdapter();
        // Checks positions from 0 upward and returns the first item of the requested type.
        for (int i = 0; i < pages.getCount(); i++) {
            if (type.isInstance(pages.getItem(i))) {
                return type.cast(pages.getItem(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void upcomingGamesAreListedAndOneIsBookedAndUnbookedFromItsDetail() {
        State.Account user = SignedIn.user("booker" + System.nanoTime() % 100000);
        NewGameListActivity screen = openFromHome();
        // the booking card's "more" opens the upcoming tab
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_pager)).getCurrentItem());
        UpComingGameFragment upcoming = page(screen, UpComingGameFragment.class);
        // The upcoming list is expected to hold two games, with the first not yet booked by this
        // account.
        Await.until(() -> upcoming.dataList.size() == 2);
        settle();
        BookingGameInfo doom = (BookingGameInfo) upcoming.dataList.get(0);
        assertEquals("末日求生", doom.getGameInfo().getGameName());
        assertFalse(doom.getUserBookingStatus());

        RecyclerView list = (RecyclerView) upcoming.getView().findViewById(R.id.recycler_view);
        // Follow does not book from the list: it opens the detail with extra_set_follow_game set
        // to true, and the detail books the game when it starts.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_button).performClick();
        Intent intent = next();
        assertEquals(NewGameDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("extra_set_follow_game", false));
        NewGameDetailActivity detail = Robolectric.buildActivity(NewGameDetailActivity.class, intent).setup().get();
        // the detail books the game it was opened to book
        Await.until(() -> user.bookedGames.contains(1011) && "已预约".equals(detail.bookingButton.getText().toString()));

        // A second click on the now-booked button unbooks, and both the server state and the
        // button label must show it.
        detail.bookingButton.performClick();
        Await.until(() -> !user.bookedGames.contains(1011) && "预约".equals(detail.bookingButton.getText().toString()));
        // recorded() lists every request to this path in arrival order, so the last two are the
        // booking sent at launch and the unbooking from the click.
        List<Map<String, String>> sent = TestRAsstApplication.server().state.recorded("/booking/user_game_relation");
        assertEquals("11", sent.get(sent.size() - 2).get("status"));
        assertEquals("12", sent.get(sent.size() - 1).get("status"));
        // The unbooking names the game as the string "1011", the same id that was booked above.
        assertEquals("1011", sent.get(sent.size() - 1).get("gameID"));
    }

    @Test
    public void newReleasesArePagedAndAGuestMustLogInToBook() {
        SignedIn.guest();
        NewGameListActivity screen = openFromHome();
        // The releases page is fetched first, then the pager moves to page 0 so it loads its list.
        NewGameListFragment releases = page(screen, NewGameListFragment.class);
        ((ViewPager) screen.findViewById(R.id.vp_pager)).setCurrentItem(0);
        Await.until(() -> !releases.getDataList().isEmpty());
        assertTrue(releases.getDataList().get(0) instanceof GameInfo);

        UpComingGameFragment upcoming = page(screen, UpComingGameFragment.class);
        Await.until(() -> upcoming.dataList.size() == 2);
        settle();
        RecyclerView list = (RecyclerView) upcoming.getView().findViewById(R.id.recycler_view);
        // Counting recorded requests before the click lets the test prove that the guest's tap
        // sends none.
        int sent = TestRAsstApplication.server().state.recorded("/booking/user_game_relation").size();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_button).performClick();
        // As a guest, the follow button leads to login instead of the detail.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(sent, TestRAsstApplication.server().state.recorded("/booking/user_game_relation").size());
    }
}
