/*
 * Drives the message centre end to end against the test server. A signed-in user opens it from the
 * home screen's message entry, and the test checks what each of its three tabs lists. It also
 * checks that a booked-game item launches that game's detail, and that the server then counts all
 * six messages as read. The helpers share one pattern: build an activity from the last recorded
 * launch intent, find a hosted fragment by type, poll with Await.until until its lists are loaded,
 * then drain the main looper so rows are bound. A second test checks that a guest is sent to login
 * and that a tab index in the intent selects the matching page.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.model.ActMsgInfo;
import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.fenrelor.syb.model.InformMsgInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;
import unnamed.GameDataService;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;

/** The message centre with its notice, activity and booked-game tabs and their read state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageCentreTest {

    /**
     * Takes the oldest activity start the application has recorded and not yet handed out, so each
     * call consumes one launch and a second call does not see the same intent again.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Scans the fragments currently attached to the centre's fragment manager and returns the
     * first of the requested type; if the pager has not attached that page, it fails with an
     * AssertionError naming the type.
     */
    private static <T> T page(FocusMsgListActivity centre, Class<T> type) {
        for (Object fragment : centre.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The message centre once its activity and booked-game lists came in. */
    private static FocusMsgListActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its pager fragments are
        // attached and have sent their first requests before they are looked up.
        FocusMsgListActivity centre = Robolectric.buildActivity(FocusMsgListActivity.class, intent).setup().get();
        ActivityMsgListFragment acts = page(centre, ActivityMsgListFragment.class);
        BookingMsgListFragment booked = page(centre, BookingMsgListFragment.class);
        // The activity tab must hold two messages and the booked-game tab one, and both loading
        // flags must be clear, so later assertions never read a list that is still being filled.
        Await.until(() -> acts.dataList.size() == 2 && booked.dataList.size() == 1 && !acts.loading && !booked.loading);
        // Running the queued main-thread work lets the adapters bind rows for the data that just
        // arrived.
        shadowOf(Looper.getMainLooper()).idle();
        return centre;
    }

    /**
     * Fetches the unread count through the app's own service and blocks until the callback has
     * stored it; the one-element array lets the anonymous callback hand a value back to this
     * method.
     */
    private static int unread() {
        Integer[] count = {null};
        ManagerRegistry.findManager(GameDataService.class).requestUnReadMsgCount(99, new RequestCallback2(MessageCentreTest.class) {
            @Override
            public void onResult(int state, String msg, Object... params) {
                // The count is read as the first callback parameter; any other type there makes
                // this cast fail.
                count[0] = (Integer) params[0];
            }
        });
        Await.until(() -> count[0] != null);
        return count[0];
    }

    @Test
    public void aSignedInUserReadsHisNoticesActivitiesAndBookedGameNews() {
        // The clock-derived suffix keeps account names distinct across tests that share one server
        // in the same JVM.
        State.Account user = SignedIn.user("msgreader" + System.nanoTime() % 100000);
        // A fresh account starts with six unread messages: three notices, two activity items and
        // one booked-game item, matching the sizes awaited below.
        assertEquals(6, unread());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click only records an activity start; open() builds the centre from that recorded
        // intent.
        home.getIndexFragment(0).getView().findViewById(R.id.msg_layout).performClick();
        FocusMsgListActivity centre = open(next());
        InformMsgListFragment notices = page(centre, InformMsgListFragment.class);
        Await.until(() -> notices.getDataList().size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notices.getDataList().get(0) instanceof InformMsgInfo);
        RecyclerView list = (RecyclerView) notices.getView().findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the idle
        // above is what makes row 0 available.
        TextView newest = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg_title);
        assertEquals("活动通知", newest.getText().toString());
        ActivityMsgListFragment acts = page(centre, ActivityMsgListFragment.class);
        assertEquals("充值返利", ((ActMsgInfo) acts.dataList.get(0)).getTitle());
        BookingMsgListFragment booked = page(centre, BookingMsgListFragment.class);
        assertEquals("预约游戏提醒", ((FocusGameMsgInfo) booked.dataList.get(0)).getTitle());
        // a booked game's news: "详情" opens that game's detail
        centre.findViewById(R.id.tab_booking).performClick();
        // Idling runs the work posted by the tab click before the booked list's rows are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bookedList = ((TTDataListView) booked.getView().findViewById(R.id.list_layout)).getRecyclerView();
        bookedList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_enter).performClick();
        // The detail launch must carry the message's game id in extra_game_id; 0 is the fallback
        // when the extra is missing, which would not match.
        assertEquals(((FocusGameMsgInfo) booked.dataList.get(0)).getGameInfo().getGameId(), next().getIntExtra("extra_game_id", 0));

        // everything handed out counts as read on the server
        assertEquals(new HashSet<>(Arrays.asList(1401, 1402, 1403, 1404, 1405, 1406)), user.readMessages);
        // With all six messages marked read on the server, the unread count falls from six to
        // zero.
        assertEquals(0, unread());
        // opening a tab shows its page and takes its red point away
        centre.findViewById(R.id.tab_act).performClick();
        // tab_act selects pager page 1, just as tab_booking selects page 2 in the second test.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.vp_content)).getCurrentItem());
        // The red point is hidden with GONE, so it no longer takes up layout space.
        assertEquals(View.GONE, centre.findViewById(R.id.red_point_act).getVisibility());
    }

    @Test
    public void aGuestMustLogInFirstAndALinkOpensItsTab() {
        // Clears any sign-in an earlier test in this JVM left cached, so the navigation below sees
        // a guest.
        SignedIn.guest();
        // As a guest, asking for the centre at page 2 launches the login screen instead.
        NavigationUtil.getInstance().toFocusMsgList(RuntimeEnvironment.getApplication(), 2);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        SignedIn.user("msglink" + System.nanoTime() % 100000);
        // Once signed in, the same call launches the centre, and the page index 2 travels in its
        // intent.
        NavigationUtil.getInstance().toFocusMsgList(RuntimeEnvironment.getApplication(), 2);
        FocusMsgListActivity centre = open(next());
        assertEquals(2, ((ViewPager) centre.findViewById(R.id.vp_content)).getCurrentItem());
        // The tab for the preselected page is also marked selected, not only the pager moved.
        assertTrue(centre.findViewById(R.id.tab_booking).isSelected());
    }
}
