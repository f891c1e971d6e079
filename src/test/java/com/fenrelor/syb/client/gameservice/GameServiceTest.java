/*
 * A Robolectric test of the new-server schedule screen, reached through NavigationUtil with the
 * stub server started. It finds the schedule fragment among the activity's fragments and checks
 * that the first page's title is today's. It then takes the day list fragments from the schedule's
 * child fragment manager, in that order, and flattens each one's data list with names(). The first
 * list is read as it stands, and the second after the pager is moved to page 1.
 */
package com.fenrelor.syb.client.gameservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.model.GameServiceInfoList;
import com.fenrelor.syb.util.NavigationUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The server-opening schedule of today and tomorrow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameServiceTest {

    /** The names of a day's list: first its recommended block, then the other servers by opening time. */
    private static List<String> names(GameServiceListFragment day) {
        // The data list is empty until the day's servers arrive, so without this wait the loop
        // would return an empty list.
        Await.until(() -> !day.getDataList().isEmpty());
        List<String> names = new ArrayList<>();
        for (Object item : day.getDataList()) {
            // A GameServiceInfoList item is a recommended block, and each of its servers gets a
            // leading "*". For example, a recommended "群雄88服" becomes "*群雄88服", which keeps it
            // apart from ordinary entries.
            if (item instanceof GameServiceInfoList) {
                for (GameServiceInfo server : ((GameServiceInfoList) item).getServiceInfoList()) {
                    names.add("*" + server.getGameServiceName());
                }
            } else {
                // Any other item is cast to GameServiceInfo, so an item of another type throws
                // ClassCastException and fails the test.
                names.add(((GameServiceInfo) item).getGameServiceName());
            }
        }
        return names;
    }

    @Test
    public void eachDayListsItsOwnServersAfterTheRecommendedOnes() {
        TestRAsstApplication.server();
        NavigationUtil.getInstance().toNewServer(RuntimeEnvironment.getApplication());
        // The navigation call only records the intent, and setup() then takes the activity built
        // from it through create, start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
        // Runs 100 ms of posted main-looper work so the fragments are attached before the search
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        GameServiceFragment schedule = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last GameServiceFragment seen, and if there is none, schedule stays null
            // and getView() throws.
            schedule = fragment instanceof GameServiceFragment ? (GameServiceFragment) fragment : schedule;
        }
        ViewPager pager = (ViewPager) schedule.getView().findViewById(R.id.viewpager);
        assertEquals("今日开服", pager.getAdapter().getPageTitle(0).toString());
        List<GameServiceListFragment> days = new ArrayList<>();
        // Every child is cast to GameServiceListFragment, and their order here is taken as page
        // order.
        for (Fragment child : schedule.getChildFragmentManager().getFragments()) {
            days.add((GameServiceListFragment) child);
        }
        // both days answer under one request id; each list keeps its own day's servers
        assertEquals(Arrays.asList("*星海1服-启航", "*群雄88服", "江湖新区-问剑"), names(days.get(0)));
        pager.setCurrentItem(1);
        assertEquals(Arrays.asList("*问道12服", "海岛3区", "捕鱼新服"), names(days.get(1)));
        // The recommended block also comes first in tomorrow's list as a GameServiceInfoList.
        assertTrue(days.get(1).getDataList().get(0) instanceof GameServiceInfoList);
    }
}
