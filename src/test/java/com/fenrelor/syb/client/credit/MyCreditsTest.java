/*
 * Checks My credits with its two tabs, the paged credit history and the exchange records. The
 * first test gives a new user 2000 credits plus 24 one-credit changes directly in State, exchanges
 * prize 3103 through the app's own CreditsApi so the record is made the app's way, then opens the
 * fragment, pages the history and switches tabs. rows() counts adapter items, not bound views, so
 * it counts entries that have loaded. closeScreens after each test hands teardown to
 * ScoreCenterTest.
 */
package com.fenrelor.syb.client.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.scorecenter.ScoreCenterTest;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;
import unnamed.CreditsApi;
import unnamed.GsonFactory;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;

/** My credits (the credit history, paged, and the exchange records, as two tabs). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCreditsTest {

    private static MyCreditsFragment openMyCredits(int tab) {
        // The tab index goes into the navigation call, so the fragment opens on that tab.
        NavigationUtil.getInstance().toMyCredits(RuntimeEnvironment.getApplication(), tab);
        NormalActivity activity = ScoreCenterTest.follow(NormalActivity.class);
        return (MyCreditsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static int rows(View page, int listId) {
        // Counts items in the adapter of the list with this id, whether bound or not.
        return ((TTDataListView) page.findViewById(listId)).getRecyclerView().getAdapter().getItemCount();
    }

    @After
    public void closeScreens() {
        new ScoreCenterTest().closeScreens();
    }

    @Test
    public void theHistoryPagesAndTheExchangeShowsInItsTab() {
        State.Account user = CreditsMallTest.userWithCredits("mc", 2000);
        synchronized (TestRAsstApplication.server().state) {
            // i runs from 1 to 24: with the first grant and the exchange, the history holds 26
            // entries.
            for (int i = 1; i < 25; i++) {
                TestRAsstApplication.server().state.credits.change(user, 1, "活动奖励", "第" + i + "次");
            }
        }
        // the user exchanges the card through the app's own request
        PrizeInfo card = GsonFactory.getGson().fromJson("{\"id\":3103,\"type\":3}", PrizeInfo.class);
        // Starts at 1 so that only a result code of 0 from the callback ends the wait below.
        final int[] result = {1};
        ManagerRegistry.findManager(CreditsApi.class).requestExchange(card, new RequestCallback2(this) {
            @Override
            public void onResult(int code, String message, Object... data) {
                result[0] = code;
            }
        });
        // The exchange must be done before the screen opens, so both tabs load it.
        Await.until(() -> result[0] == 0);

        MyCreditsFragment myCredits = openMyCredits(0);
        View history = myCredits.getView();
        // 26 lines: 20 on the first page, the user scrolls to the end and the other 6 come
        Await.until(() -> rows(history, R.id.divider_multiTypeList) >= 20);
        // newest first: the exchange
        assertTrue(Screens.shownWithText(history, "-1500") != null);
        TTDataListView list = (TTDataListView) history.findViewById(R.id.divider_multiTypeList);
        // Scrolling to the last loaded item makes the list ask for the next page; 20 plus the
        // remaining 6 gives 26.
        list.getRecyclerView().scrollToPosition(list.getRecyclerView().getAdapter().getItemCount() - 1);
        Await.until(() -> rows(history, R.id.divider_multiTypeList) == 26);

        // the exchange records tab shows the card with its code
        ((ViewPager) history.findViewById(R.id.vp_content)).setCurrentItem(1);
        Await.until(() -> Screens.shownWithText(history, "视频会员月卡") != null);
        View record = ((TTDataListView) history.findViewById(R.id.data_list_view)).getRecyclerView().getChildAt(0);
        TextView code = (TextView) record.findViewById(R.id.content_card);
        assertTrue(code.getText().toString().startsWith("卡密：VIP-"));
        // The user made a single exchange, so the records list has one row.
        assertEquals(1, rows(history, R.id.data_list_view));
    }

    @Test
    public void aNewUserSeesEmptyTabsAndTheLinkCanOpenTheExchangeTab() {
        ScoreCenterTest.register(ScoreCenterTest.uniqueName("mn"));
        // Opened on tab 1; the assert checks the pager starts there.
        MyCreditsFragment myCredits = openMyCredits(1);
        View page = myCredits.getView();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.vp_content)).getCurrentItem());
        // A new user has no entries, so the empty text shows and both lists hold no items.
        Await.until(() -> Screens.shownWithText(page, "暂无数据") != null);
        assertEquals(0, rows(page, R.id.data_list_view));
        assertEquals(0, rows(page, R.id.divider_multiTypeList));
    }
}
