/*
 * Tests the special-topic screens, both hosted in NormalActivity, which NavigationUtil launches
 * and the test builds from the recorded intent. The first test pages through the whole topic list
 * by scrolling to its end. It then opens the first topic and checks that the detail names the same
 * theme and shows each of its games as a GameInfo row. The second test asks for a topic the server
 * reports as missing, and checks that the server's message is toasted while no detail is stored.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The special topics, their paged list and a topic's page with its games. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpecialTopicTest {

    /**
     * Moves the main looper's clock 100 ms forward and runs what falls due, which also flushes
     * briefly delayed scroll and layout work.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns the first attached fragment of the requested type, or fails with an AssertionError
     * naming it.
     */
    private static <T> T hosted(NormalActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theTopicListPagesOnAndATopicShowsItsGames() {
        TestRAsstApplication.server();
        NavigationUtil.getInstance().toSpecialTopicList(RuntimeEnvironment.getApplication());
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, next()).setup().get();
        SpecialTopicListFragment topics = hosted(activity, SpecialTopicListFragment.class);
        Await.until(() -> !topics.getDataList().isEmpty());
        settle();
        // The expected total is taken from the server's own topic catalogue rather than a fixed
        // number.
        int all = TestRAsstApplication.server().catalogue.list("topics").size();
        RecyclerView list = topics.getDataListView().getRecyclerView();
        // four topics a page: the end of the list asks for the fifth
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Settling lets the scroll reach the last row, which makes the list ask for its next page.
        settle();
        // Paging is finished once the list holds every catalogue topic.
        Await.until(() -> topics.getDataList().size() == all);
        settle();
        assertEquals(all, topics.getDataList().size());

        SpecialTopicInfo first = (SpecialTopicInfo) topics.getDataList().get(0);
        // Scrolling back to the top lays row 0 out again so it can be clicked.
        list.scrollToPosition(0);
        settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = next();
        // The click passes the topic's theme id in extra_theme_id, which builds the detail page
        // below.
        assertEquals(first.getThemeId(), intent.getIntExtra("extra_theme_id", 0));
        NormalActivity page = Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
        SpecialTopicDetailFragment detail = hosted(page, SpecialTopicDetailFragment.class);
        // specialTopicDetail stays null until the detail answer arrives.
        Await.until(() -> detail.specialTopicDetail != null);
        settle();
        assertEquals(first.getThemeName(), detail.specialTopicDetail.getSpecialTopicInfo().getThemeName());
        int games = 0;
        // The detail's data list may mix other row types with the games, so only GameInfo items
        // are counted against the detail's game list.
        for (Object item : detail.getDataList()) {
            games += item instanceof GameInfo ? 1 : 0;
        }
        assertEquals(detail.specialTopicDetail.getGameInfos().size(), games);
    }

    @Test
    public void aTopicThatIsGoneShowsTheServersWord() {
        TestRAsstApplication.server();
        // 999 is a topic id the server answers with an error.
        NavigationUtil.getInstance().toSpecialTopicDetail(RuntimeEnvironment.getApplication(), 999);
        NormalActivity page = Robolectric.buildActivity(NormalActivity.class, next()).setup().get();
        SpecialTopicDetailFragment detail = hosted(page, SpecialTopicDetailFragment.class);
        // A failed load changes no screen, so the test waits for a toast to appear.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("专题不存在(-3311)", ShadowToast.getTextOfLatestToast());
        // After the failed load, the detail field is still unset.
        assertEquals(null, detail.specialTopicDetail);
    }
}
