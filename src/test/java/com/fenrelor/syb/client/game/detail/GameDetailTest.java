package com.fenrelor.syb.client.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.UriRouter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameDetailTest {

    static Object lazy(Object f) {
        try {
            java.lang.reflect.Field fl = com.fenrelor.syb.app.toolbar.fragment.LazyLoadFragment.class.getDeclaredField("lazyLoaded");
            fl.setAccessible(true);
            java.lang.reflect.Field cc = com.fenrelor.syb.app.toolbar.fragment.LazyLoadFragment.class.getDeclaredField("contentContainer");
            cc.setAccessible(true);
            return fl.get(f) + "/" + cc.get(f);
        } catch (Exception e) { return e.toString(); }
    }

    @Test
    public void linkOpensTheGameWithItsTabs() {
        TestRAsstApplication.server();
        com.fenrelor.syb.util.base.EventCenter.addHandler(new com.fenrelor.syb.http.IRequestResultEvent() {
            public void onRequestSuccess(unnamed.ResponseEnvelope r) { System.out.println("OK " + r.request.getTag() + " " + r.data); }
            public void onRequestFailure(unnamed.TextEnvelopeB r) { System.out.println("FAIL " + r.request.getTag() + " " + r.code + " " + r.token); }
            public void onRequestCompleted(unnamed.TextEnvelopeA r) { System.out.println("DONE " + r.request.getTag()); }
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(UriRouter.handleUri(home, "tzsy://navigation/game_detail/1002", NavigationUtil.getInstance()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, next).setup().get();
        Await.until(() -> detail.gameDetailInfo != null);
        Await.until(() -> true);
        Screens.save(detail, "detail-1002");
        TextView title = detail.findViewById(R.id.text_title);
        System.out.println("title=" + title.getText());
        ViewPager pager = detail.findViewById(R.id.viewpager);
        System.out.println("pager adapter=" + pager.getAdapter());
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) detail.findViewById(R.id.tablayout_g_detail)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            android.view.ViewGroup tab = (android.view.ViewGroup) tabs.getChildAt(i);
            tab.performClick();
            Await.until(() -> true);
            android.support.v4.app.Fragment f = ((unnamed.GamePagerAdapter) pager.getAdapter()).pages.get(i).getPagerFragment();
            try { Await.until(() -> !((com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment) f).getDataList().isEmpty()); } catch (AssertionError e) { System.out.println("timeout " + i); }
            Object list = f instanceof com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment ? ((com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment) f).getDataList() : null;
            System.out.println("tab " + i + " " + ((TextView) tab.getChildAt(0)).getText() + " count=" + (tab.getChildCount() > 1 ? ((TextView) tab.getChildAt(1)).getText() + "/" + tab.getChildAt(1).getVisibility() : "-") + " cur=" + pager.getCurrentItem() + " hint=" + f.getUserVisibleHint() + " resumed=" + f.isResumed() + " lazy=" + lazy(f) + " data=" + list);
        }
        Screens.save(detail, "detail-1002-tab3");
    }
}
