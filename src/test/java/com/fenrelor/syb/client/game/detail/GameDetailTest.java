/*
 * Opens the game detail screen the way an app link does and checks what it shows: title, discount,
 * coupon entry, the four tabs and the pages behind them. It also covers the large-header variant,
 * a game the server lacks, an H5 game, and the VIP page after the activity is recreated.
 * openByLink, texts and shows are static and used by other tests. texts walks the view tree depth
 * first, and shows does a substring match over its result. Trade rows are compared with listings
 * read from the server state under its lock, so the expected count follows whatever listings that
 * state holds.
 */
package com.fenrelor.syb.client.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.client.act.ActivitiesTabTest;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.detail.old.VipDetailFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.GameTopUpInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.State;
import unnamed.GamePagerAdapter;
import unnamed.UriRouter;

/**
 * The game detail screen reached by an app link, with its discount bar, coupon entry and the four tabs
 * (detail, welfare, information, trade), each filled from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameDetailTest {

    /** Follows an app link from the home screen to the detail screen it opens. */
    public static GameDetailActivity openByLink(int gameId) {
        // Called for its effect before the home screen is built; the returned server is not needed
        // here.
        TestRAsstApplication.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // handleUri must accept the link. The detail activity is then built from the recorded
        // intent, so it gets whatever extras the router put in it.
        assertTrue(UriRouter.handleUri(home, "tzsy://navigation/game_detail/" + gameId, NavigationUtil.getInstance()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GameDetailActivity.class, next).setup().get();
    }

    /** The texts shown under root, as a user reads them. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Only TextViews that are shown count, so a label that is hidden, or sits under a hidden
        // parent, is left out. Buttons count too, since they are TextViews.
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        // Children are visited in index order, so a parent's text comes before its children's, in
        // depth-first order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    static boolean shows(View root, String text) {
        for (String shown : texts(root)) {
            // This is a substring match: shows(root, "VIP1") is also true when only "VIP10" is
            // shown.
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void linkOpensTheGameWithDiscountCouponAndFourFilledTabs() {
        GameDetailActivity detail = openByLink(1002);
        Await.until(() -> detail.gameDetailInfo != null);
        Await.until(() -> detail.findViewById(R.id.ttl_get_coupon).getVisibility() == View.VISIBLE);

        assertEquals("剑影江湖", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        assertEquals("全服5.0折", ((TextView) detail.findViewById(R.id.text_bottom_discount)).getText().toString());
        assertTrue(detail.findViewById(R.id.gameDetailsDownloadButton).isShown());
        String couponDesc = ((TextView) detail.findViewById(R.id.tv_ttl_coupon)).getText().toString();
        // Only non-empty is checked; the coupon text itself is not pinned.
        assertTrue(couponDesc.length() > 0);

        // the server's listings of this game on the market (status 2): the trade tab's count and its rows
        List<String> onSale = new ArrayList<>();
        State state = TestRAsstApplication.server().state;
        // The listings map is read while holding the state's monitor, as the download test also
        // does, so it is not read mid-update.
        synchronized (state) {
            for (JsonObject listing : state.trades.listings.values()) {
                // Only listings of game 1002 with status 2 count. For example, three such listings
                // mean the trade tab's badge must read "3".
                if (listing.get("gameID").getAsInt() == 1002 && listing.get("status").getAsInt() == 2) {
                    onSale.add(listing.get("title").getAsString());
                }
            }
        }
        assertTrue(onSale.size() > 0);

        // The TabLayout's first child holds one view per tab, so its child count is the number of
        // tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tablayout_g_detail)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        // Each tab view holds its title at child 0 and its count at child 1.
        ViewGroup tradeTab = (ViewGroup) tabs.getChildAt(3);
        assertEquals("交易", ((TextView) tradeTab.getChildAt(0)).getText().toString());
        assertEquals(String.valueOf(onSale.size()), ((TextView) tradeTab.getChildAt(1)).getText().toString());

        GamePagerAdapter pages = (GamePagerAdapter) ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpager)).getAdapter();
        String[] expected = {"剑影江湖", "江湖见面礼", "门派选择指南", onSale.get(0)};
        // For each tab: click it, wait until its page is visible and non-empty, idle so rows get
        // bound, then wait for the expected text. The trade page expects onSale.get(0), which is
        // the first title in the map's iteration order.
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            SimpleMultiTypeListFragment page = (SimpleMultiTypeListFragment) pages.pages.get(i).getPagerFragment();
            Await.until(() -> page.isVisible() && !page.getDataList().isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            // Copied into a final local because the lambda cannot capture expected[i] while i
            // keeps changing.
            final String text = expected[i];
            Await.until(() -> shows(page.getView(), text));
        }
        // Every on-sale title must be shown on the trade page, not just the first.
        for (String title : onSale) {
            assertTrue(title, shows(pages.pages.get(3).getPagerFragment().getView(), title));
        }

        // the coupon entry opens the game's coupon list
        detail.findViewById(R.id.ttl_get_coupon).performClick();
        Intent coupons = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NormalActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(1002, coupons.getIntExtra("extra_game_id", 0));
        // The coupon list is reached as NormalActivity carrying the game id and the fragment class
        // name as extras.
        assertEquals(GCouponListFragment.class.getName(), coupons.getStringExtra("extra_fragment_class"));
    }

    @Test
    public void aGameWithTheLargeHeaderShowsItsTabsOnceTheHeaderImageHasLoaded() {
        GameDetailActivity detail = openByLink(1001);
        // the cover over the screen lifts 20 ms after the header's background is made from the image
        Await.until(() -> {
            // Each poll moves the main looper's clock 20 ms forward, so the delayed lift of the
            // cover comes due. A plain idle() would leave a delayed task waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return detail.findViewById(R.id.layout_content).getVisibility() == View.GONE;
        });
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tablayout_g_detail)).getChildAt(0);
        String[] titles = {"详情", "福利", "资讯", "交易"};
        for (int i = 0; i < titles.length; i++) {
            // isShown also needs every parent to be visible, so this fails while a hidden parent
            // still hides the tabs.
            assertTrue(tabs.getChildAt(i).isShown());
            assertEquals(titles[i], ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void aGoneGameClosesTheScreenAndAnH5GameOffersPlayInsteadOfDownload() {
        // a link to a game the server no longer has (-1001): the screen closes
        GameDetailActivity gone = openByLink(99999);
        // Polled because the screen closes only after the failed load, not during setup.
        Await.until(gone::isFinishing);

        // an H5 game: no download button, the play button instead
        GameDetailActivity h5 = openByLink(1009);
        Await.until(() -> h5.gameDetailInfo != null);
        assertEquals(View.GONE, h5.findViewById(R.id.gameDetailsDownloadButton).getVisibility());
        assertEquals(View.VISIBLE, h5.findViewById(R.id.h5_gameOpenBtnIv).getVisibility());
        // The downloadButton field is still set even though its view is GONE.
        assertNotNull(h5.downloadButton);
    }

    // the VIP detail page keeps its level table when the system recreates the screen that shows it
    @Test
    public void theVipDetailPageKeepsItsLevelsWhenItsScreenIsRecreated() {
        // Two levels, each with only a name set, are enough to see the rows come back.
        List<GameTopUpInfo> levels = new ArrayList<>();
        for (String name : new String[]{"VIP1", "VIP5"}) {
            GameTopUpInfo level = new GameTopUpInfo();
            level.setLevel(name);
            levels.add(level);
        }
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, VipDetailFragment.newInstance(levels), "vip").commitNow();
        // recreate destroys and rebuilds the activity, and the fragment is restored under the tag
        // "vip". controller.get() is therefore read again below rather than reusing the old
        // activity.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        SimpleMultiTypeListFragment vip = (SimpleMultiTypeListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("vip");
        RecyclerView list = vip.getDataListView().getRecyclerView();
        ActivitiesTabTest.layout(list);
        assertTrue(shows(list, "VIP1") && shows(list, "VIP5"));
    }
}
