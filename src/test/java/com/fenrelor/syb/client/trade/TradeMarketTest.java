/*
 * Drives the home screen's trade tab under Robolectric against the stub server and checks what the
 * app shows against the server's own listings, read through Traders.state(). Each test signs a
 * user in or out, opens the tab through openTradeTab, waits with Await until the list has data,
 * then taps rows, sheets and toolbar items and follows the activities the app starts. Expected
 * values are recounted from the server listings while holding the state object's lock, the same
 * lock the cleanup holds when it edits them. The server keeps its state across tests, so a test
 * that adds listings takes them off the market again in a finally block.
 */
package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.model.TradeUserInfo;
import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** The account market on the trade tab, its sort, the search and the notice page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TradeMarketTest {

    /**
     * Runs after every test, so the activities it opened are paused, stopped and destroyed before
     * the next test starts.
     */
    @After
    public void closeScreens() {
        Traders.closeScreens();
    }


    /** Home with the trade tab chosen, its first answer shown. */
    private static TradeFragment openTradeTab() {
        HomeActivity home = Traders.open(HomeActivity.class, null);
        // Tapping this tab selects the trade page. The idle lets the tab switch and its fragment
        // work run before the fragment is fetched.
        home.findViewById(R.id.rl_tab_round).performClick();
        Traders.idle();
        // Index 3 is the slot the trade fragment is read from. The cast fails if another fragment
        // sits there.
        TradeFragment trade = (TradeFragment) home.getIndexFragment(3);
        // The first server answer arrives later than the tap, so the test polls until a listing is
        // in the data. The second idle then lays out the rows for that data.
        Await.until(() -> listings(trade).size() > 0);
        Traders.idle();
        return trade;
    }

    /**
     * The data list mixes header entries (the login prompt, the user counts, the played games)
     * with listings. This keeps only the TradeGameInfo entries, in list order, so index 0 is the
     * first listing shown.
     */
    private static List<TradeGameInfo> listings(TradeFragment trade) {
        List<TradeGameInfo> out = new ArrayList<>();
        for (Object o : trade.getDataList()) {
            if (o instanceof TradeGameInfo) {
                out.add((TradeGameInfo) o);
            }
        }
        return out;
    }

    /** The listings the server has on the market, as the app would count them. */
    private static int onMarket() {
        // Counts listings with status 2, the value every test here treats as on the market. This
        // matches the rule the app's own lists are compared against.
        int n = 0;
        synchronized (Traders.state()) {
            for (JsonObject l : Traders.state().trades.listings.values()) {
                n += l.get("status").getAsInt() == 2 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void guestSeesTheMarketUnderALoginPrompt() {
        Traders.signOut();
        TradeFragment trade = openTradeTab();
        RecyclerView list = trade.getDataListView().getRecyclerView();
        // For a guest, row 0 is the NeedLogin prompt, so the first listing sits at adapter
        // position 1, which the row lookup below relies on.
        assertTrue(trade.getDataList().get(0) instanceof TradeInfo.NeedLogin);
        View prompt = Traders.row(list, 0);
        assertEquals("登录查看订单信息", ((TextView) prompt.findViewById(R.id.tv_game_order_state)).getText().toString());
        // the newest listing of the market comes first
        int newest = 0;
        // Scans the on-market listings for the largest auditTime. Starting from -1, any time of 0
        // or more replaces it, and on a tie the first listing met in the map's order is kept.
        long newestTime = -1;
        synchronized (Traders.state()) {
            for (JsonObject l : Traders.state().trades.listings.values()) {
                if (l.get("status").getAsInt() == 2 && l.get("auditTime").getAsLong() > newestTime) {
                    newestTime = l.get("auditTime").getAsLong();
                    newest = l.get("inventoryID").getAsInt();
                }
            }
        }
        assertEquals(newest, listings(trade).get(0).getInventoryID());
        // Row 1 holds the first listing because the prompt takes row 0.
        assertEquals(listings(trade).get(0).getTitle(),
                ((TextView) Traders.row(list, 1).findViewById(R.id.tv_each_gift_code)).getText().toString());
        // The prompt's fl_complaint area must start the login screen, which is read from the
        // application's queue of started activities.
        prompt.findViewById(R.id.fl_complaint).performClick();
        assertEquals(com.fenrelor.syb.client.myself.LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortingByPriceReloadsTheMarketAndTheNoticeOpens() {
        Traders.signedIn();
        TradeFragment trade = openTradeTab();
        RecyclerView list = trade.getDataListView().getRecyclerView();
        // The sort label sits on the row of the first listing. Its adapter index is looked up
        // rather than assumed, because a signed-in user has header rows above it.
        int first = trade.getDataList().indexOf(listings(trade).get(0));
        TextView sort = (TextView) Traders.row(list, first).findViewById(R.id.tv_sort);
        assertEquals("最新发布", sort.getText().toString());

        // the user sorts by price, highest first
        sort.performClick();
        Traders.idle();
        // The sort options open in a bottom-sheet fragment. Option 1 is the price-descending
        // choice, which the label asserted after the reload confirms.
        SheetStyleDialogFragment sheet = Traders.content(trade.getActivity(), SheetStyleDialogFragment.class);
        RecyclerView options = (RecyclerView) sheet.getDialog().findViewById(R.id.recyclerView);
        Traders.row(options, 1).findViewById(R.id.id_text).performClick();
        // Waits until a full page is back and its prices descend. The full page is the smaller of
        // the on-market count and 10. isSortedByPriceDesc is false for zero or one item, so this
        // wait needs at least two listings.
        Await.until(() -> listings(trade).size() >= Math.min(onMarket(), 10) && isSortedByPriceDesc(listings(trade)));
        Traders.idle();
        // Starting at 0, this becomes the largest on-market price, or stays 0 when nothing is on
        // sale.
        int highest = 0;
        synchronized (Traders.state()) {
            for (JsonObject l : Traders.state().trades.listings.values()) {
                if (l.get("status").getAsInt() == 2) {
                    highest = Math.max(highest, l.get("price").getAsInt());
                }
            }
        }
        assertEquals(highest, listings(trade).get(0).getPrice());
        int top = trade.getDataList().indexOf(listings(trade).get(0));
        assertEquals("价格从高到低", ((TextView) Traders.row(list, top).findViewById(R.id.tv_sort)).getText().toString());
        // The price row shows the currency sign followed by the app's own formatting of the price.
        // The test formats with StringUtil so both sides agree.
        assertEquals("￥" + unnamed.StringUtil.formatPrice(listings(trade).get(0).getPrice()),
                ((TextView) Traders.row(list, top).findViewById(R.id.tv_gift_position)).getText().toString());

        // the notice link opens the trade notice page
        trade.getToolbar().getMenuView().findViewWithTag(trade.getToolbar().getCurrentItem().menuId).performClick();
        // The notice item was found by the toolbar's current menuId used as a view tag. The
        // started intent must target RAWebViewActivity, with a url ending in the notice page path.
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RAWebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getStringExtra("url").endsWith("/tt/trade_notice.html"));
    }

    /**
     * True only when no price is higher than the one before it and there are at least two items.
     * For example, 500, 300, 300 passes, while 300, 500 fails at i = 1, and a single item returns
     * false.
     */
    private static boolean isSortedByPriceDesc(List<TradeGameInfo> items) {
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i - 1).getPrice() < items.get(i).getPrice()) {
                return false;
            }
        }
        return items.size() > 1;
    }

    @Test
    public void searchFindsTheGamesListingsAndRefusesABlankWord() {
        Traders.signOut();
        TradeFragment trade = openTradeTab();
        // the search icon left of the title
        Screens.find(trade.getToolbar().getToolbar(), ImageButton.class).performClick();
        // The search icon starts a NormalActivity hosting SearchInventoryFragment, which follow
        // builds from the queued intent.
        NormalActivity page = Traders.follow(NormalActivity.class);
        SearchInventoryFragment search = Traders.content(page, SearchInventoryFragment.class);
        EditText input = (EditText) page.findViewById(R.id.search_inventory_input);

        // a blank word is refused
        input.setText("   ");
        // The blank word is refused on the device, and the refusal is read from the latest toast.
        page.findViewById(R.id.search_button).performClick();
        assertEquals("请输入非空白内容", ShadowToast.getTextOfLatestToast());

        // The expected count below takes the on-market listings whose gameName contains this word.
        // The search is therefore checked as a partial match on game names.
        input.setText("星海");
        page.findViewById(R.id.search_button).performClick();
        Await.until(() -> !search.getDataList().isEmpty());
        for (Object o : search.getDataList()) {
            assertEquals("星海远征", ((TradeGameInfo) o).getGameName());
        }
        int expected = 0;
        synchronized (Traders.state()) {
            for (JsonObject l : Traders.state().trades.listings.values()) {
                expected += l.get("status").getAsInt() == 2 && l.get("gameName").getAsString().contains("星海") ? 1 : 0;
            }
        }
        assertEquals(expected, search.getDataList().size());
        RecyclerView results = search.getDataListView().getRecyclerView();
        assertEquals("星海远征", ((TextView) Traders.row(results, 0).findViewById(R.id.tv_trade_game_name)).getText().toString());
    }

    @Test
    public void searchLoadMoreBringsTheNextPage() {
        // eleven listings match the word: the first page shows ten, load more adds the eleventh once
        List<TradeGameInfo> mine = new ArrayList<>();
        // Each listing has a newly made verified seller, with prices 3000 to 3010. All eleven
        // share the word in their titles.
        for (int i = 0; i < 11; i++) {
            mine.add(Traders.onMarket(Traders.verifiedUser(), "翻页小号 " + i, 3000 + i));
        }
        // Everything after the listings are made runs inside try, so the finally block runs even
        // when an assertion or a wait fails.
        try {
            // The last verified seller is still signed in, so the tab opens for a signed-in user.
            TradeFragment trade = openTradeTab();
            Screens.find(trade.getToolbar().getToolbar(), ImageButton.class).performClick();
            NormalActivity page = Traders.follow(NormalActivity.class);
            SearchInventoryFragment search = Traders.content(page, SearchInventoryFragment.class);
            ((EditText) page.findViewById(R.id.search_inventory_input)).setText("翻页小号");
            page.findViewById(R.id.search_button).performClick();
            // The first page holds exactly ten. Laying out adapter position 10, just past those
            // ten listings, is what makes the list ask for the next page.
            Await.until(() -> search.getDataList().size() == 10);
            Traders.row(search.getDataListView().getRecyclerView(), 10);
            Await.until(() -> search.getDataList().size() > 10);
            Traders.idle();
            // A set of inventory IDs catches any listing the second page repeats. Eleven distinct
            // IDs show the next page added only the missing one.
            Set<Integer> ids = new HashSet<>();
            for (Object o : search.getDataList()) {
                assertTrue("a listing shown twice", ids.add(((TradeGameInfo) o).getInventoryID()));
            }
            assertEquals(11, ids.size());
            // the search has no pull to refresh, before or after load more
            assertFalse(search.getDataListView().findViewById(R.id.swipe_layout).isEnabled());
        } finally {
            // off the market again, so the other cases see the market as before
            synchronized (Traders.state()) {
                for (TradeGameInfo t : mine) {
                    // Status 6 is written straight into the server's listing, so it no longer
                    // counts as status 2 in later tests.
                    Traders.state().trades.listings.get(t.getInventoryID()).addProperty("status", 6);
                }
            }
        }
    }

    @Test
    public void signedInUserSeesTheirCountsAndOpensTheirSales() {
        State.Account user = Traders.signedIn();
        TradeFragment trade = openTradeTab();
        // The counts row replaces whatever is at index 0 only once the user info has arrived, so
        // the test waits for it. A fresh user has sold nothing, hence the 0.
        Await.until(() -> trade.getDataList().get(0) instanceof TradeUserInfo);
        RecyclerView list = trade.getDataListView().getRecyclerView();
        View stats = Traders.row(list, 0);
        assertEquals(user.username, ((TextView) stats.findViewById(R.id.tv_trade_user_name)).getText().toString());
        assertEquals("0", ((TextView) stats.findViewById(R.id.tv_trade_getting)).getText().toString());
        // no phone yet: the row offers to bind one
        assertEquals(View.VISIBLE, stats.findViewById(R.id.fl_bind_phone).getVisibility());
        // Tapping the sales count opens a NormalActivity whose content is
        // MySoldInventoriesFragment. isDetached being false shows that fragment is attached.
        stats.findViewById(R.id.layout_trade_getting).performClick();
        NormalActivity sold = Traders.follow(NormalActivity.class);
        assertFalse(Traders.content(sold, MySoldInventoriesFragment.class).isDetached());
    }

    @Test
    public void aPlayedGameOpensThatGamesOwnListings() {
        State.Account seller = Traders.verifiedUser();
        // Traders.onMarket has the new seller play game 1010 once, so 1010 is the only game in
        // their played row.
        TradeGameInfo onSale = Traders.onMarket(seller, "像素冒险 单游戏列表", 6600);
        TradeFragment trade = openTradeTab();
        // the row of the games the user played, right under the counts
        assertTrue(trade.getDataList().get(1) instanceof TradeInfo);
        android.widget.GridView games = (android.widget.GridView) Traders.row(trade.getDataListView().getRecyclerView(), 1)
                .findViewById(R.id.gl_trade_get_play_list);
        // Item 0 of the grid is therefore game 1010. Clicking it opens that game's own listing
        // page.
        games.performItemClick(games.getChildAt(0), 0, 0);
        NormalActivity page = Traders.follow(NormalActivity.class);
        SingleInventoryListFragment single = Traders.content(page, SingleInventoryListFragment.class);
        Await.until(() -> !single.getDataList().isEmpty());
        // The single-game page wraps its listings in one TradeInfo at index 0. Its inventories
        // must be exactly the on-market listings of game 1010, with the listing just audited
        // first.
        List<TradeGameInfo> shown = ((TradeInfo) single.getDataList().get(0)).getInventories();
        int expected = 0;
        synchronized (Traders.state()) {
            for (JsonObject l : Traders.state().trades.listings.values()) {
                expected += l.get("status").getAsInt() == 2 && l.get("gameID").getAsInt() == 1010 ? 1 : 0;
            }
        }
        assertEquals(expected, shown.size());
        for (TradeGameInfo t : shown) {
            assertEquals(1010, t.getGameID());
        }
        assertEquals(onSale.getInventoryID(), shown.get(0).getInventoryID());
        assertEquals("像素冒险 单游戏列表", ((TextView) Traders.row(single.getDataListView().getRecyclerView(), 0)
                .findViewById(R.id.title)).getText().toString());
    }
}
