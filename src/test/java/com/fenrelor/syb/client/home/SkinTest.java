package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.rank.GameRankTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.CacheUtil;
import unnamed.ManagerRegistry;
import unnamed.ResourceUtil;
import unnamed.SkinManager;
import unnamed.SkinService;

/**
 * The skin set the server hands out at the splash dresses the home screen (status bar, tab bar, titles) and
 * the rank's download button and pressable text, and the skin a former run kept is worn from the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRAsstApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SkinTest {

    /** Where the skin manager keeps the skin it wore last. */
    private static final String SKIN_CACHE = "cache_skins_skinset";

    private final Application app = RuntimeEnvironment.getApplication();

    private static SkinService skins() {
        return ManagerRegistry.findManager(SkinService.class);
    }

    /** The launcher entry, which puts on the kept skin and goes on to the splash. */
    private void start() {
        Robolectric.buildActivity(BlankActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    private HomeActivity homeOnWelfareTab() {
        // a returning user: the first-run guide, which goes back to the first tab, was seen
        ResourceUtil.getPrefs("app_config").putInt("first_time_show_1_9_0_48", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_welfare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private int color(int id) {
        return app.getResources().getColor(id);
    }


    /** The first ranked game's download button and pressable text wear these colours. */
    private void rankTopWears(int backdrop, int pressable) {
        List<ActivityController<?>> open = new ArrayList<>();
        View top = GameRankTest.rankTop(1, open);
        View button = top.findViewById(R.id.download_btn);
        assertTrue(button.isShown() && button.getWidth() > 0);
        assertEquals(color(backdrop), ((ColorDrawable) button.getBackground()).getColor());
        View text = top.findViewById(R.id.action_text);
        assertTrue(text.isShown() && text.getWidth() > 0);
        assertEquals(color(pressable), ((ColorDrawable) text.getBackground().getCurrent()).getColor());
        // the user leaves the ranks, so their pages take no later rank answer
        open.get(0).pause().stop().destroy();
    }

    @After
    public void backToTheDefaultLook() {
        ((SkinManager) skins()).resetDefaultSkin();
    }

    @Test
    public void theServersSkinDressesTheHomeScreen() {
        ((SkinManager) skins()).resetDefaultSkin();
        // the share red point would show on the Mine tab without a skin
        CacheUtil.put("key_share_red_point", 0);
        start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Await.until(() -> skins().getCurrentSkin() != null);
        assertEquals("新春", skins().getCurrentSkin().getSkinName());
        splash.finish();

        HomeActivity home = homeOnWelfareTab();
        assertEquals(View.GONE, home.findViewById(R.id.main_index_view_4).getVisibility());
        assertEquals(color(R.color.status_bar_dark), home.getWindow().getStatusBarColor());
        TextView title = (TextView) Screens.withText(home.getIndexFragment(2).getView(), app.getString(R.string.fragment_act_title));
        assertEquals(color(R.color.whiteSwitch), title.getCurrentTextColor());
        rankTopWears(R.color.download_btn_backdrop_spring, R.color.pressable_text_bg_spring);
        // the next start wears it
        assertEquals("spring", CacheUtil.get(SKIN_CACHE, String.class).replaceAll(".*\"skinType\":\"(\\w+)\".*", "$1"));
    }

    @Test
    public void theKeptSkinIsWornAtTheStartAndNoneKeepsTheDefault() {
        ((SkinManager) skins()).resetDefaultSkin();
        CacheUtil.put("key_share_red_point", 0);
        start();
        assertNull(skins().getCurrentSkin());
        HomeActivity home = homeOnWelfareTab();
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_index_view_4).getVisibility());
        assertEquals(color(R.color.status_bar_light), home.getWindow().getStatusBarColor());
        rankTopWears(R.color.download_btn_backdrop, R.color.pressable_text_bg);

        // a former run kept the server's skin
        CacheUtil.put(SKIN_CACHE, "{\"skinName\":\"新春\",\"skinType\":\"spring\",\"type\":0,\"lightSkin\":false}");
        start();
        assertEquals("新春", skins().getCurrentSkin().getSkinName());
        home = homeOnWelfareTab();
        assertEquals(View.GONE, home.findViewById(R.id.main_index_view_4).getVisibility());
        assertEquals(color(R.color.status_bar_dark), home.getWindow().getStatusBarColor());
        rankTopWears(R.color.download_btn_backdrop_spring, R.color.pressable_text_bg_spring);
    }
}
