package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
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

/** Job 16: a game's video, opened from the booking card of the home feed, in the full-screen player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoPlayTest {

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The home feed scrolled to its booking card; returns the card's view. */
    private static View bookingCard() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameListFragment feed = (GameListFragment) home.getIndexFragment(0);
        Await.until(() -> !feed.dataList.isEmpty() && !feed.requestingGameList);
        int position = 0;
        while (!(feed.dataList.get(position) instanceof NewGameAttentionInfo)) {
            position++;
        }
        RecyclerView list = feed.getRecycleView();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    @Test
    public void probe() {
        View card = bookingCard();
        View play = card.findViewById(R.id.iv_game_play_left);
        System.out.println("play visible " + play.getVisibility());
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + dialog);
        View go = withText(dialog.getWindow().getDecorView(), "继续播放");
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("next " + next + " " + next.getExtras());
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        JZVideoPlayerStandard player = (JZVideoPlayerStandard) video.findViewById(R.id.video_player);
        System.out.println("state " + player.currentState + " url " + player.getCurrentUrl() + " title " + player.titleTextView.getText() + " wifi " + JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED);
        player.backButton.performClick();
        System.out.println("finishing " + video.isFinishing());
    }
}
