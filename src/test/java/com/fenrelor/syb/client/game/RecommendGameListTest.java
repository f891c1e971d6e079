/*
 * Checks that the home feed's picks card opens the picks list, and that this list holds exactly
 * the server catalogue's promotes, in catalogue order. The feed is scanned for its first
 * RecommendGameInfoList item, which is scrolled into view and clicked, and the recorded intent is
 * then used to build the list activity. The first row must show the first game's name.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.RecommendGameInfoList;
import com.google.gson.JsonElement;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The editor picks, from the home feed's picks card to their own list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecommendGameListTest {

    @Test
    public void thePicksCardOpensTheWholeListOfPicks() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameListFragment feed = (GameListFragment) home.getIndexFragment(0);
        // Waits until the feed has data and is no longer requesting, so the scan below sees the
        // whole list.
        Await.until(() -> !feed.dataList.isEmpty() && !feed.requestingGameList);
        int position = 0;
        // Stops at the first picks item; a feed without one runs the index past the end and
        // throws.
        while (!(feed.dataList.get(position) instanceof RecommendGameInfoList)) {
            position++;
        }
        RecyclerView list = feed.getRecycleView();
        list.scrollToPosition(position);
        // Advancing 100 ms lets the scroll lay out the row, so its view holder is not null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recommend_container).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecommendGameListActivity.class.getName(), intent.getComponent().getClassName());

        RecommendGameListActivity picks = Robolectric.buildActivity(RecommendGameListActivity.class, intent).setup().get();
        // The list is considered loaded as soon as it holds any item.
        Await.until(() -> !picks.gameItems.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int i = 0;
        // Compares each catalogue entry with the item at the same index, so order matters as well
        // as membership.
        for (JsonElement promote : TestRAsstApplication.server().catalogue.list("promotes")) {
            assertEquals(promote.getAsJsonObject().get("gameId").getAsInt(), ((GameInfo) picks.gameItems.get(i++)).getGameId());
        }
        // After the loop, i equals the catalogue size, so this rules out extra items in the list.
        assertEquals(i, picks.gameItems.size());
        RecyclerView shown = (RecyclerView) picks.findViewById(R.id.recycler_view);
        // Checks the bound row, not only the data, for the first game's name.
        TextView firstName = (TextView) shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals(((GameInfo) picks.gameItems.get(0)).getGameName(), firstName.getText().toString());
    }
}
