package com.fenrelor.syb.client.myself.mygame;

import static com.fenrelor.syb.client.game.detail.GameDownloadTest.apkOf;
import static com.fenrelor.syb.client.game.detail.GameDownloadTest.awaitInstallIntent;
import static com.fenrelor.syb.client.game.detail.GameDownloadTest.systemInstalls;
import static com.fenrelor.syb.client.game.detail.GameDownloadTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.game.detail.GameDetailTest;
import com.fenrelor.syb.client.game.detail.GameDownloadTest;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyGamesTest {

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    static void download(int gameId, String pkg, boolean install) {
        PackageInfo apk = apkOf(gameId, pkg);
        GameDetailActivity detail = GameDetailTest.openByLink(gameId);
        Await.until(() -> detail.gameDetailInfo != null);
        DownloadProgressBtn button = detail.findViewById(R.id.gameDetailsDownloadButton);
        tap(button);
        awaitInstallIntent();
        if (install) {
            systemInstalls(apk);
            Await.until(() -> DownloadProgressBtn.getState(button) == 4);
        }
        detail.finish();
    }

    @Test
    public void explore() {
        GameDownloadTest.device(ConnectivityManager.TYPE_WIFI);
        download(1004, "com.example.threekingdoms", true);
        download(1005, "com.example.speedrush", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.myGame_ll).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("next " + next);
        MyGameListActivity games = Robolectric.buildActivity(MyGameListActivity.class, next).setup().get();
        ViewPager pager = games.findViewById(R.id.base_viewpager);
        Await.until(() -> true);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("current " + pager.getCurrentItem());
        System.out.println("texts " + texts(games.getWindow().getDecorView()));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) games.findViewById(R.id.base_tablayout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(1500); } catch (Exception e) {}
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("tab " + i + " texts " + texts(games.getWindow().getDecorView()));
        }
    }
}
