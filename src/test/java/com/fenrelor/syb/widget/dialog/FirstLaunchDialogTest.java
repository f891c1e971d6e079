package com.fenrelor.syb.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.ChannelInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.ChannelManager;

/**
 * The first-launch dialogs a channel APK asks for (game, booking game, topic, collection), shown by the home
 * screen's popup chain. The channel info the app reads from its APK is given here as the APK would give it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FirstLaunchDialogTest {

    /** The dialog of this type the activity shows, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The app installed from a channel APK of this type, game and topic. */
    private static void channel(int type, int gameId, int themeId) {
        ChannelInfo info = new ChannelInfo();
        info.type = type;
        info.gameId = gameId;
        info.themeId = themeId;
        info.channelId = "test_channel";
        ChannelManager.currentChannelInfo = info;
        ChannelManager.cachedChannelInfo = null;
    }

    /**
     * Whether the home screen offers the new-user coupon pack: its popup on the first start, its floating icon on
     * the feed once the popup was seen.
     */
    public static boolean couponPackOffered(HomeActivity home) {
        GameListFragment feed = (GameListFragment) home.getIndexFragment(0);
        return shown(home, FirstLaunchCouponDialog.class) != null
                || (feed.giftPkgIcon != null && feed.giftPkgIcon.getVisibility() == View.VISIBLE);
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** A guest: the coupon pack is then always offered once the chain reaches it. */
    @Before
    public void guest() {
        NewUserCouponPackTest.signOut();
    }

    @After
    public void officialApk() {
        ChannelManager.currentChannelInfo = null;
        ChannelManager.cachedChannelInfo = null;
    }

    @Test
    public void aGameChannelShowsItsGameOnceAndOpensItsDetail() {
        channel(1, 1001, 0);
        HomeActivity home = home();
        Await.until(() -> shown(home, FirstLaunchGameDialog.class) != null);
        FirstLaunchGameDialog dialog = shown(home, FirstLaunchGameDialog.class);
        String name = TestRAsstApplication.server().catalogue.game(1001).get("gameName").getAsString();
        assertEquals(name, ((TextView) dialog.getView().findViewById(R.id.item_game_name)).getText().toString());
        assertSame(ChannelManager.currentChannelInfo, ChannelManager.cachedChannelInfo);

        dialog.getView().findViewById(R.id.btn_dialog_game_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("extra_game_id", 0));
        // closing it lets the chain go on to the new-user coupon pack
        Await.until(() -> couponPackOffered(home));
        assertNull(shown(home, FirstLaunchGameDialog.class));

        // the next start from the same APK shows no game dialog
        HomeActivity again = home();
        Await.until(() -> couponPackOffered(again));
        assertNull(shown(again, FirstLaunchGameDialog.class));
    }

    @Test
    public void eachChannelTypeShowsItsDialogAndAMissingGameShowsNone() {
        channel(2, 1011, 0);
        HomeActivity booking = home();
        Await.until(() -> shown(booking, FirstLaunchBookingGameDialog.class) != null);
        assertEquals("末日求生", ((TextView) shown(booking, FirstLaunchBookingGameDialog.class).getView()
                .findViewById(R.id.item_game_name)).getText().toString());

        channel(3, 0, 301);
        HomeActivity topic = home();
        Await.until(() -> shown(topic, FirstLaunchSpecialTopicDialog.class) != null);
        assertEquals("国风武侠合集", ((TextView) shown(topic, FirstLaunchSpecialTopicDialog.class).getView()
                .findViewById(R.id.txt_special_topic_name)).getText().toString());

        channel(4, 0, 0);
        HomeActivity collection = home();
        Await.until(() -> shown(collection, FirstLaunchGameCollectionDialog.class) != null);
        RecyclerView games = (RecyclerView) shown(collection, FirstLaunchGameCollectionDialog.class).getView()
                .findViewById(R.id.game_collection_list);
        assertEquals(6, games.getAdapter().getItemCount());

        // a channel naming a game the store no longer has: no dialog, and the channel counts as seen
        channel(1, 9999, 0);
        HomeActivity missing = home();
        Await.until(() -> ChannelManager.cachedChannelInfo != null);
        assertNull(shown(missing, FirstLaunchGameDialog.class));
        assertNotNull(ChannelManager.cachedChannelInfo);
        assertTrue(ChannelManager.cachedChannelInfo.gameId == 9999);
    }

    /** The dialog a channel of this type, game and topic asks for, shown and then brought back by the system. */
    private static <T extends Fragment> T restored(Class<T> type, int channelType, int gameId, int themeId) {
        // the coupon pack already offered, so only the channel's dialog is due
        HomeActivity first = home();
        Await.until(() -> couponPackOffered(first));
        channel(channelType, gameId, themeId);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Await.until(() -> shown(controller.get(), type) != null);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(controller.get(), type);
    }

    @Test
    public void aBookingDialogRestoredWithoutItsGameClosesOnAnIconTap() {
        // the system brings the dialog back without its game: tapping the icon only closes it
        FirstLaunchBookingGameDialog restored = restored(FirstLaunchBookingGameDialog.class, 2, 1011, 0);
        FragmentActivity home = restored.getActivity();
        assertNull(restored.gameDetail);
        restored.getView().findViewById(R.id.item_game_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(home, FirstLaunchBookingGameDialog.class));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTopicDialogRestoredByTheSystemShowsItsTopic() {
        FirstLaunchSpecialTopicDialog restored = restored(FirstLaunchSpecialTopicDialog.class, 3, 0, 301);
        assertEquals("国风武侠合集", ((TextView) restored.getView().findViewById(R.id.txt_special_topic_name))
                .getText().toString());
    }
}
