package com.fenrelor.syb.widget.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.ChannelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChannelManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class W15ScratchTest {
    @Test
    public void t() throws Exception {
        TestRAsstApplication.server();
        ChannelInfo info = new ChannelInfo();
        info.type = 1; info.gameId = 1001;
        ChannelManager.currentChannelInfo = info;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30); }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f + " added=" + f.isAdded());
        FirstLaunchGameDialog d = FirstLaunchDialogTest.shown(home, FirstLaunchGameDialog.class);
        System.out.println("dismissListener=" + d.dismissListener);
        d.getView().findViewById(R.id.btn_dialog_game_detail).performClick();
        for (int i = 0; i < 200; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30); }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) System.out.println("FRAG2 " + f + " added=" + f.isAdded());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
