/*
 * Tests opening a game's video from the home feed's booking card into VideoPlayActivity and its
 * JZVideoPlayerStandard player. On the network Robolectric starts with, the play button first asks
 * before using mobile data. Agreeing launches the player with extra_video_go_on_play set, and it
 * starts preparing the server's trailer at once. With a Wi-Fi network set, no dialog appears and
 * the extra is absent, but the player still prepares. Rebuilding the same intent without its URL
 * extra leaves the player unconfigured. bookingCard() returns the card's view once it is laid out,
 * and next() consumes one recorded activity start per call.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.NewGameAttentionInfo;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A game's video, opened from the booking card of the home feed, in the full-screen player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoPlayTest {


    /** The home feed scrolled to its booking card; returns the card's view. */
    private static View bookingCard() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameListFragment feed = (GameListFragment) home.getIndexFragment(0);
        // Waits until the feed has data and has finished requesting, so the scan below sees the
        // whole list.
        Await.until(() -> !feed.dataList.isEmpty() && !feed.requestingGameList);
        int position = 0;
        // Stops at the first booking card; a feed without one runs the index past the end and
        // throws.
        while (!(feed.dataList.get(position) instanceof NewGameAttentionInfo)) {
            position++;
        }
        RecyclerView list = feed.getRecycleView();
        list.scrollToPosition(position);
        // Idling lays out the scrolled row; the assertNotNull below makes a missing row fail right
        // here instead of as a null dereference later.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void onMobileDataTheVideoIsPlayedFullScreenAfterTheUserAgrees() {
        View card = bookingCard();
        // The left play button checks the network before launching anything; here it shows a
        // dialog instead of starting the player.
        card.findViewById(R.id.iv_game_play_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's text and buttons are found by their labels inside its window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Screens.withText(dialog, "你正在使用非WiFi网络继续播放将产生流量"));
        Screens.withText(dialog, "继续播放").performClick();
        Intent intent = next();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // Agreeing launches the player with extra_video_go_on_play set to true, which the player
        // reads as consent already given.
        assertTrue(intent.getBooleanExtra("extra_video_go_on_play", false));

        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        JZVideoPlayerStandard player = (JZVideoPlayerStandard) video.findViewById(R.id.video_player);
        // The expected URL is built from the server's base URL, so the check does not depend on a
        // fixed host or port.
        String url = TestRAsstApplication.server().baseUrl() + "/media/doom_trailer.mp4";
        assertEquals(url, player.getCurrentUrl());
        assertEquals("末日求生", player.titleTextView.getText().toString());
        // the user already agreed to mobile data, so the player prepares the video without asking again
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        // The back button closes the activity.
        player.backButton.performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void onWifiTheVideoOpensAtOnceAndAMissingAddressLeavesThePlayerIdle() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected Wi-Fi network the active one before the feed is built, so the play
        // click does not show the data dialog.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        View card = bookingCard();
        card.findViewById(R.id.iv_game_play_left).performClick();
        Intent intent = next();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // No consent was asked for on Wi-Fi, so the launch carries no go-on-play extra.
        assertFalse(intent.hasExtra("extra_video_go_on_play"));
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        JZVideoPlayerStandard player = (JZVideoPlayerStandard) video.findViewById(R.id.video_player);
        // The player starts preparing even without the extra.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);

        // Reusing the intent without its URL extra shows what the activity does when it is given
        // no address.
        intent.removeExtra("extra_video_play_url");
        VideoPlayActivity empty = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        JZVideoPlayerStandard idle = (JZVideoPlayerStandard) empty.findViewById(R.id.video_player);
        // never set up: no address and no start
        assertNull(idle.dataSourceObjects);
        // The player keeps the -1 state it has before any setup.
        assertEquals(-1, idle.currentState);
    }
}
