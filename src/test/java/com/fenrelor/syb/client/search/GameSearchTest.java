/*
 * Drives the game search page under Robolectric and checks name suggestions, name results, hot
 * labels, the "more" page for a category word, and the fallback games shown when a word matches
 * nothing. Each test calls open, which builds the page from the intent that navigation put on the
 * application's started-activity queue. It then types words through search and taps rows it finds
 * by model type with first and position. The helpers share the main looper and that queue: next
 * consumes one started intent per call, and settle runs posted UI work so freshly bound rows can
 * be read.
 */
package com.fenrelor.syb.client.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.game.detail.GameDownloadTest;
import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameNameSearchListInfo;
import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.syb.model.GameSearchLabelProviderInfo;
import com.fenrelor.syb.model.GameSearchOtherType;
import com.fenrelor.syb.model.GameType;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.GameDataService;
import unnamed.ManagerRegistry;

/** Game search by name with suggestions, hot labels, the "more" page and label search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameSearchTest {

    /**
     * Runs every main-looper task due within the next 100 ms of fake time, so posted list updates
     * and layout passes have happened before a test reads views; the tests call it after each wait
     * on data.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Takes the next activity intent the application recorded as started and removes it from the
     * queue, so calling it twice returns two different intents (null once the queue is empty).
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The search page as the home search box opens it, after the app start fetched the game names. */
    private static GameSearchFragment open(String keyWord) {
        // The game-name list is requested and awaited before the page opens, as the app start
        // would have done, so the page opens with that list already loaded.
        TestRAsstApplication.server();
        GameDataService games = ManagerRegistry.findManager(GameDataService.class);
        games.requestSearchGameNameList();
        Await.until(() -> games.getSearchGameNameList() != null);
        // The intent toGameSearch starts is built into the activity, so the keyword extra reaches
        // the page exactly as in the app; setup runs it through create, start and resume.
        NavigationUtil.getInstance().toGameSearch(RuntimeEnvironment.getApplication(), keyWord);
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class, next()).setup().get();
        // The first fragment of the search activity is taken as the search page, and waiting for a
        // non-empty data list covers its first load.
        GameSearchFragment search = (GameSearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Await.until(() -> !search.getDataList().isEmpty());
        settle();
        return search;
    }

    private static void search(GameSearchFragment search, String word) {
        search.searchEditText.setText(word);
        // Sending IME_ACTION_SEARCH to the box acts like the keyboard's search key, which is what
        // starts a search rather than just showing suggestions.
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // While a word is being typed the first row is a GameNameSelectInfo suggestion, and before
        // any search it is a GameHotSearchType; the wait ends only when the first row is neither,
        // meaning the results for the word have replaced them.
        Await.until(() -> !search.getDataList().isEmpty() && !(search.getDataList().get(0) instanceof GameNameSelectInfo)
                && !(search.getDataList().get(0) instanceof GameHotSearchType));
        settle();
    }

    /**
     * Matches with isInstance, so subclasses count, and returns the earliest match; throwing
     * AssertionError with the whole list, rather than returning null, makes a missing row fail
     * with its context.
     */
    private static <T> T first(List<?> items, Class<T> type) {
        for (Object item : items) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + items);
    }

    private static int position(List<?> items, Object item) {
        // indexOf compares with equals, so the item must come from the same data list; it gives -1
        // if the item is absent.
        return items.indexOf(item);
    }

    @Test
    public void aNameIsSuggestedAndFoundAndAHotLabelListsItsGames() {
        GameSearchFragment search = open("星海远征");
        // The keyword passed to open becomes the box's hint, not its text, which is why later
        // tests can open with "" and still search.
        assertEquals("星海远征", search.searchEditText.getHint().toString());
        assertEquals(6, first(search.getDataList(), GameHotSearchType.class).getGameTypeList().size());

        // tapping a hot label opens the games of that label
        GameType labels = null;
        // Keeps the last GameType of the hot-label search type, so if several rows qualify the
        // lowest one is tapped; labels stays null when none does.
        for (Object item : search.getDataList()) {
            labels = item instanceof GameType && ((GameType) item).getSearchType() == GameType.GAME_SEARCH_HOT_LABEL
                    ? (GameType) item : labels;
        }
        RecyclerView list = search.getDataListView().getRecyclerView();
        // The holder is read without scrolling, so the hot-label row must already be laid out on
        // the 360x640 dp screen.
        View row = list.findViewHolderForAdapterPosition(position(search.getDataList(), labels)).itemView;
        TagFlowLayout tags = (TagFlowLayout) row.findViewById(R.id.tfl_content);
        tags.getChildAt(0).performClick();
        Intent byLabel = next();
        assertEquals(GameTypeSearchActivity.class.getName(), byLabel.getComponent().getClassName());
        GameTypeSearchActivity labelPage = Robolectric.buildActivity(GameTypeSearchActivity.class, byLabel).setup().get();
        Await.until(() -> !labelPage.dataList.isEmpty());
        // Every game on the label page is checked against the game_type extra of the intent the
        // tap started, so the label in the intent and the list's filter must agree.
        String label = byLabel.getStringExtra("game_type");
        for (Object game : labelPage.dataList) {
            assertTrue(((GameInfo) game).getGameLabel().contains(label));
        }

        // Setting text with no search action only brings up suggestions; settle lets them replace
        // the list before the first GameNameSelectInfo is read.
        search.searchEditText.setText("星");
        settle();
        assertEquals("星海远征", first(search.getDataList(), GameNameSelectInfo.class).getGameName());
        search(search, "星");
        GameNameSearchListInfo found = first(search.getDataList(), GameNameSearchListInfo.class);
        assertEquals("星海远征", found.getGameNameSearchInfos().get(0).getGameInfo().getGameName());
        // A search for a word records it as the first label of the search cache, the most recent
        // search coming first.
        assertEquals("星", search.searchCache.getLabelList().get(0).getLabelName());
    }

    @Test
    public void aCategoryWordLeadsToItsMorePageAndEmptyOrUnknownWordsAreHandled() {
        GameSearchFragment search = open("");
        // an empty box searches the hint, and the bare hint is refused
        search.getView().findViewById(R.id.clean_layout).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // The refused hint search leaves the search cache empty.
        assertTrue(search.searchCache.getLabelList().isEmpty());

        search(search, "角色扮演");
        // the sort's own games come as the other games of the word
        GameSearchOtherType ofTheSort = first(search.getDataList(), GameSearchOtherType.class);
        assertEquals(1, ofTheSort.getSearchOtherType());
        // Besides its type being 1, the row must hold at least three games of the sort.
        assertTrue(ofTheSort.getSearchOtherTypeList().size() >= 3);
        GameSearchLabelProviderInfo sorts = first(search.getDataList(), GameSearchLabelProviderInfo.class);
        RecyclerView list = search.getDataListView().getRecyclerView();
        // The label-provider row lies below the results, so the list is scrolled to it and settled
        // first; otherwise the view holder could be null because the row was never laid out.
        list.scrollToPosition(position(search.getDataList(), sorts));
        settle();
        list.findViewHolderForAdapterPosition(position(search.getDataList(), sorts)).itemView.findViewById(R.id.more).performClick();
        Intent more = next();
        assertEquals(GameSearchMoreActivity.class.getName(), more.getComponent().getClassName());
        // The more page gets the searched word as its extra_title.
        assertEquals("角色扮演", more.getStringExtra("extra_title"));
        GameSearchMoreActivity morePage = Robolectric.buildActivity(GameSearchMoreActivity.class, more).setup().get();
        SearchMoreNameFragment games = (SearchMoreNameFragment) morePage.getSupportFragmentManager().getFragments().get(0);
        // The first fragment of the more page lists the games, and each one must belong to the
        // searched category.
        Await.until(() -> !games.getDataList().isEmpty());
        for (Object game : games.getDataList()) {
            assertEquals("角色扮演", ((GameInfo) game).getGameCategory());
        }

        // a word nothing matches offers the promoted games instead
        search(search, "无此游戏");
        GameSearchOtherType promoted = first(search.getDataList(), GameSearchOtherType.class);
        assertFalse(promoted.getSearchOtherTypeList().isEmpty());
    }

    @Test
    public void aPromotedRowReusedWhileScrollingShowsItsOwnGamesDownload() {
        // scrolled to the end, the last promoted game's row follows that game's download
        GameDownloadTest.device(ConnectivityManager.TYPE_WIFI);
        GameSearchFragment search = open("");
        search(search, "无此游戏");
        GameSearchOtherType promoted = first(search.getDataList(), GameSearchOtherType.class);
        RecyclerView list = search.getDataListView().getRecyclerView();
        // The promoted row holds its own RecyclerView of games, found inside that row's item view.
        RecyclerView games = list.findViewHolderForAdapterPosition(position(search.getDataList(), promoted)).itemView.findViewById(R.id.fragment_lay_list);
        // Scrolls the inner list 200 px at a time until it cannot scroll further down, so the last
        // game's row is laid out; rows scrolled off on the way are recycled and bound again to
        // other games.
        while (games.canScrollVertically(1)) {
            games.scrollBy(0, 200);
        }
        // The last promoted game's adapter position; with five promoted games it is 4.
        int last = promoted.getSearchOtherTypeList().size() - 1;
        GameDownloadTest.tap(games.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.game_action_btn));
        // the downloaded game waits to be installed
        Await.until(() -> "安装".equals(GameDownloadTest.label(games.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.game_action_btn))));
    }
}
