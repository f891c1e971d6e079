/*
 * Tests game tasks against the stub server's State, reached through TestRAsstApplication.server().
 * Three cases are covered: a login-days task whose reward is paid only once the game was played, a
 * picture task that is joined and then gets a screenshot uploaded, and the refusals on an emulator
 * or without a game account. Screens are opened through ScoreCenterTest.follow and closed after
 * each test through ScoreCenterTest's static list. Setup and checks on State run inside
 * synchronized blocks on it. The upload runs UploadImageService's handler on its own thread and
 * follows it through the progress broadcasts it sends.
 */
package com.fenrelor.syb.client.scorecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.trade.service.UploadImageService;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import stubserver.CreditState;
import stubserver.State;
import stubserver.TradeState;

/** Game tasks (task detail and reward claim, picture task join and screenshot upload). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameTaskTest {

    /**
     * The stub server's shared state; accounts read from it show the credits the server has paid.
     */
    private static State state() {
        return TestRAsstApplication.server().state;
    }

    private static <T extends Activity> T follow(Class<T> expected) {
        // Records the screen in ScoreCenterTest's static list, which is how closeScreens below
        // reaches it.
        return ScoreCenterTest.follow(expected);
    }

    @After
    public void closeScreens() {
        // That list is static, so a fresh instance closes every screen this test opened through
        // follow and empties the list.
        new ScoreCenterTest().closeScreens();
    }

    private static TTAlertStyleDialogFragment dialogOf(Activity activity) {
        // Returns the first added alert dialog fragment, or null, so callers can poll with
        // Await.until until the dialog appears.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof TTAlertStyleDialogFragment && f.isAdded()) {
                return (TTAlertStyleDialogFragment) f;
            }
        }
        return null;
    }

    /** The user's game account logged into the game on the last days (the game's own SDK does this). */
    private static void playedDays(State.Account user, int gameId, int days) {
        // Changes the state under the same lock that the checks in these tests take.
        synchronized (state()) {
            // Creates the user's game account (a child) for gameId, with a package name built from
            // the id.
            TradeState.Child child = state().trades.newChild(user.userId, gameId, "com.example.game" + gameId);
            for (int i = 0; i < days; i++) {
                // Adds today and each earlier day as yyyy-MM-dd in the default time zone: 3 days
                // gives today, yesterday and the day before, and 0 days adds none.
                child.loginDays.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - i * 86400000L)));
            }
        }
    }

    @Test
    public void aGameTaskIsClaimedOnceItsGameWasPlayedEnough() {
        State.Account user = ScoreCenterTest.register(ScoreCenterTest.uniqueName("gt"));
        // Task 2201 opens in its detail screen, which shows the claim label once the task has
        // loaded.
        NavigationUtil.getInstance().toGameTaskDetailActivity(RuntimeEnvironment.getApplication(), 2201, true);
        GameTaskDetailActivity detail = follow(GameTaskDetailActivity.class);
        TextView action = (TextView) detail.findViewById(R.id.right_btn);
        Await.until(() -> "领取".equals(action.getText().toString()));
        assertEquals("猫咪捕鱼登录3天", ((TextView) detail.findViewById(R.id.middle_title)).getText().toString());
        assertEquals("奖励: +100", ((TextView) detail.findViewById(R.id.middle_desc)).getText().toString());

        // not played yet: the app explains what to do instead of paying out
        action.performClick();
        Await.until(() -> dialogOf(detail) != null);
        assertEquals("游戏未安装", dialogOf(detail).getArguments().getCharSequence("title").toString());
        assertEquals(0, user.credits);

        // Three login days on game 1009 are enough here: the second click pays 100 credits and
        // disables the button.
        playedDays(user, 1009, 3);
        action.performClick();
        Await.until(() -> "已领取".equals(action.getText().toString()));
        assertFalse(action.isEnabled());
        assertEquals("恭喜领取了100积分", ShadowToast.getTextOfLatestToast());
        assertEquals(100, user.credits);
    }

    @Test
    public void aPictureTaskIsJoinedAndItsScreenshotsSentForReview() throws Exception {
        State.Account user = ScoreCenterTest.register(ScoreCenterTest.uniqueName("gp"));
        // This user gets a game account with one login day before uploading; the last test shows
        // the refusal without one.
        playedDays(user, 1009, 1);
        NavigationUtil.getInstance().toGameTaskDetailFragment(RuntimeEnvironment.getApplication(), 2301, true);
        NormalActivity task = follow(NormalActivity.class);
        TextView action = (TextView) task.findViewById(R.id.button_task_action);
        Await.until(() -> "参加活动".equals(action.getText().toString()));

        action.performClick();
        Await.until(() -> "上传图片".equals(action.getText().toString()));
        assertEquals("成功参加活动", ShadowToast.getTextOfLatestToast());
        // The wait allows for the upload screen to start after the click has returned.
        action.performClick();
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        NormalActivity upload = follow(NormalActivity.class);
        GameTaskUploadFragment uploadFragment = (GameTaskUploadFragment) upload.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        assertNotNull(uploadFragment);

        // the user picks one screenshot in the system picker
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // Writes a real 300×600 PNG to the cache dir, so a file URI can be handed back as the
        // picker's result.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker is opened through the fragment's listener, and its result is then delivered
        // directly with request code 188 and the file URI; one picked image gives one entry in
        // imageUrls.
        uploadFragment.imageActionListener.onPickImages();
        uploadFragment.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        assertEquals(1, uploadFragment.imageStepProvider.imageUrls.size());

        // The upload button's text includes the spaces around it.
        Screens.shownWithText(upload.getWindow().getDecorView(), " 上传 ").performClick();
        // Started services are queued; entries are taken off until UploadImageService's start
        // intent is found, and null means it was never started.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (service != null && (service.getComponent() == null
                || !UploadImageService.class.getName().equals(service.getComponent().getClassName()))) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(service);
        final List<String> progress = new ArrayList<>();
        // Collects the extra_msg of each progress broadcast in the order received.
        RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                progress.add(intent.getStringExtra("extra_msg"));
            }
        }, new android.content.IntentFilter("com.fenrelor.syb.client.trade.service.trade_notification_progress"));
        // an IntentService handles its intent on its own worker thread
        UploadImageService uploader = Robolectric.buildIntentService(UploadImageService.class, service).create().get();
        // onHandleIntent is not public, so it is called by reflection; a failed call ends the
        // worker with an IllegalStateException.
        Method handle = UploadImageService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Intent startIntent = service;
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(uploader, startIntent);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        // Done once the worker thread has ended, the last progress message has arrived and the
        // upload screen is finishing.
        Await.until(() -> !worker.isAlive() && progress.contains("正在提交审核") && upload.isFinishing());
        // The middle message counts uploaded pictures against the total, (0/1) for the one
        // screenshot.
        assertEquals("[正在提交..., 上传图片中...(0/1), 正在提交审核]", progress.toString());
        // the picture went to the upload host and the entry waits for review
        Await.until(() -> "待审核".equals(action.getText().toString()));
        synchronized (state()) {
            // Keeps the last participation record of this user for mission 2301; it must have
            // status 3 and the one picture.
            CreditState.Part part = null;
            for (CreditState.Part p : state().credits.parts.values()) {
                if (p.userId == user.userId && p.missionId == 2301) {
                    part = p;
                }
            }
            assertEquals(3, part.status);
            assertEquals(1, part.pictures.size());
            // The stored picture is a URL, and its last path segment is the upload key:
            // "shot-1.png" from ".../u/shot-1.png".
            String key = part.pictures.get(0).substring(part.pictures.get(0).lastIndexOf('/') + 1);
            assertTrue(state().uploads.containsKey(key));
        }
    }

    @Test
    public void anEmulatorOrAUserWithoutAGameAccountCannotGoOn() {
        ScoreCenterTest.register(ScoreCenterTest.uniqueName("ge"));
        NavigationUtil.getInstance().toGameTaskDetailFragment(RuntimeEnvironment.getApplication(), 2301, true);
        NormalActivity task = follow(NormalActivity.class);
        TextView action = (TextView) task.findViewById(R.id.button_task_action);
        Await.until(() -> "参加活动".equals(action.getText().toString()));

        // on an emulator the app refuses to go on
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:9/PSR1.180720.012/4923214:user/release-keys");
        // With this fingerprint the app refuses: the dialog appears and the button still offers to
        // join.
        action.performClick();
        Await.until(() -> dialogOf(task) != null);
        assertEquals("操作异常", dialogOf(task).getArguments().getCharSequence("title").toString());
        assertEquals("参加活动", action.getText().toString());

        // on a phone the user joins, but without an account in the game there is nothing to upload
        ShadowBuild.setFingerprint("phone/model/device:9/build:user/release-keys");
        // With a phone fingerprint the join succeeds, but this user got no game account from
        // playedDays, so the upload tap only shows a toast and starts no screen.
        action.performClick();
        Await.until(() -> "上传图片".equals(action.getText().toString()));
        action.performClick();
        Await.until(() -> "没体验过游戏，无法上传图片哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
