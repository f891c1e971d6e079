package com.fenrelor.syb.client.rank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.util.NavigationUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PagerTabAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RankProbeTest {
    @Test
    public void probe() throws Exception {
        TestRAsstApplication.server();
        NavigationUtil.getInstance().toGameRank(RuntimeEnvironment.getApplication(), 1);
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        GameRankFragment ranks = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof GameRankFragment) ranks = (GameRankFragment) f;
        ViewPager pager = (ViewPager) ranks.getView().findViewById(R.id.view_pager);
        System.out.println("current " + pager.getCurrentItem());
        GameRankListFragment page = (GameRankListFragment) ((PagerTabAdapter) pager.getAdapter()).getItem(1);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            if (i % 5 == 0) System.out.println(i + " added " + page.isAdded() + " view " + page.getView() + " rankInfo " + page.rankInfo + " data " + page.getDataList().size());
        }
    }
}
