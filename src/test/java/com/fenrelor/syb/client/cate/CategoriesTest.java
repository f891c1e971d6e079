/*
 * Opens the categories tab (home index 1) against the test server and checks the sort column, the
 * label list beside it, a tap on a game, a tap on a sort that scrolls the labels, and the
 * CateMoreActivity reached from a label's "more" with its tabs. The second test covers the search
 * box and CateMoreActivity refusing an empty label array. openTab waits for the sort list to fill
 * and then settles the main looper, so every test starts from a bound tab. next() reads a recorded
 * activity start without launching it, so each check of it must follow the click that caused it.
 * Counts and names such as 6 sorts and 14 labels are those of the server's fixed data.
 */
package com.fenrelor.syb.client.cate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.PagerInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.GamePagerAdapter;

/** The categories tab, its sorts and labels, and a label's games on the "more" screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CategoriesTest {

    private static Intent next() {
        // Pops the earliest unread recorded start; null if nothing was started since the last
        // read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void settle() {
        // Advances the main looper's clock by 100 ms and runs what becomes due, giving delayed
        // posts such as scrolls and selection changes a chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static CateFragment openTab() {
        // Makes sure the shared server is started; later calls return the same one.
        TestRAsstApplication.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_discover).performClick();
        CateFragment cate = (CateFragment) home.getIndexFragment(1);
        // A non-empty sort list shows the server's answer has arrived; settle then lets the views
        // bind.
        Await.until(() -> !cate.sortInfoList.isEmpty());
        settle();
        return cate;
    }

    @Test
    public void theTabListsSortsWithTheirLabelsAndALabelOpensItsGames() {
        CateFragment cate = openTab();
        RecyclerView sorts = (RecyclerView) cate.getView().findViewById(R.id.recyclerView);
        RecyclerView labels = cate.getDataListView().getRecyclerView();
        // All six sorts are bound as views in the left column.
        assertEquals(6, sorts.getChildCount());
        assertEquals("角色扮演", ((TextView) sorts.getChildAt(0).findViewById(R.id.tv_item_cate_sort_name)).getText().toString());
        // The label list holds the labels of every sort, 14 in all, starting with the first sort's
        // first label.
        assertEquals(14, cate.getDataList().size());
        assertEquals("武侠", ((TextView) labels.getChildAt(0).findViewById(R.id.cate_title)).getText().toString());

        // tapping a game of a label's grid opens that game's detail
        GameInfo first = (GameInfo) ((CateLabelInfo) cate.getDataList().get(0)).getGameInfos().get(0);
        // A game is found by its name inside the first label's row and tapped; its game id must
        // arrive as the extra of the detail start.
        assertTrue(Screens.tap(Screens.withText(labels.getChildAt(0), first.getGameName())));
        assertEquals(first.getGameId(), next().getIntExtra("extra_game_id", 0));

        // tapping a sort brings its first label to the top of the right list
        sorts.getChildAt(1).findViewById(R.id.tv_item_cate_sort_name).performClick();
        settle();
        // The first sort holds labels 0 to 2, so the second sort's first label is at position 3
        // and must be the first visible row.
        assertEquals(3, ((LinearLayoutManager) labels.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(sorts.getChildAt(1).findViewById(R.id.tv_item_cate_sort_name).isSelected());
        // Position 4 is the second sort's second label, the one whose "more" is tapped next.
        CateLabelInfo towerDefence = (CateLabelInfo) cate.getDataList().get(4);
        assertEquals("塔防", towerDefence.getGamelabelName());

        // The view holder for position 4 exists because the scroll to position 3 brought it on
        // screen.
        labels.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.cate_more_flag).performClick();
        Intent more = next();
        assertEquals(CateMoreActivity.class.getName(), more.getComponent().getClassName());
        // Launches the recorded start so the activity gets the extras the tap put in it.
        CateMoreActivity activity = Robolectric.buildActivity(CateMoreActivity.class, more).setup().get();
        settle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        GamePagerAdapter tabs = (GamePagerAdapter) pager.getAdapter();
        // "all" of the sort, then its labels; the tapped label is open
        assertEquals(Arrays.asList("全部", "三国", "塔防"), Arrays.asList(tabs.getPageTitle(0).toString(),
                tabs.getPageTitle(1).toString(), tabs.getPageTitle(2).toString()));
        // Tab 0 is the sort's "all" page and labels follow in order, so the tapped label, second
        // of its sort, is tab 2.
        assertEquals(2, pager.getCurrentItem());
        PagerInfo open = tabs.pages.get(2);
        CateMoreLabelFragment page = (CateMoreLabelFragment) open.getPagerFragment();
        // The open page loads its games by its own request, so the list is awaited before it is
        // read.
        Await.until(() -> !page.getDataList().isEmpty());
        List<?> games = page.getDataList();
        // Each game of the page must carry the tapped label among its labels.
        for (Object game : games) {
            assertTrue(((GameInfo) game).getGameLabel().contains("塔防"));
        }
    }

    @Test
    public void theSearchBoxOpensSearchAndAnEmptyLabelListIsRefused() {
        CateFragment cate = openTab();
        cate.getActivity().findViewById(R.id.ll_search).performClick();
        Intent search = next();
        assertEquals(GameSearchActivity.class.getName(), search.getComponent().getClassName());

        // Built by hand with a zero-length label array, a case no tap in the app produces here.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), CateMoreActivity.class)
                .putExtra("extra_title", "空").putExtra("extra_label_id_list", new CateLabelInfo[0]);
        // Only create runs: the activity must already be finishing by the end of onCreate, so no
        // later lifecycle step is needed.
        CateMoreActivity activity = Robolectric.buildActivity(CateMoreActivity.class, empty).create().get();
        assertTrue(activity.isFinishing());
        assertEquals("分类标签为空", ShadowToast.getTextOfLatestToast());
    }
}
