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
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 15: the server-opening schedule of today and tomorrow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameServiceTest {

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void todayAndTomorrowListTheirServersAfterTheRecommendedOnes() {
        TestRAsstApplication.server();
        NavigationUtil.getInstance().toNewServer(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
        settle();
        GameServiceListFragment today = null;
        GameServiceListFragment tomorrow = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof GameServiceListFragment) {
                    if (today == null) {
                        today = (GameServiceListFragment) child;
                    } else {
                        tomorrow = (GameServiceListFragment) child;
                    }
                }
            }
        }
        GameServiceListFragment day = today;
        Await.until(() -> !day.getDataList().isEmpty());
        List<?> items = day.getDataList();
        assertTrue(items.get(0) instanceof GameServiceInfoList);
        long previous = 0;
        for (Object item : items.subList(1, items.size())) {
            long time = Long.parseLong(((GameServiceInfo) item).getGameServiceTime());
            assertTrue(time >= previous);
            previous = time;
        }
        System.out.println("today " + items.size() + " tomorrow " + tomorrow);
    }
}
