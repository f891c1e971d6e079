/*
 * Tests sending feedback from the Mine tab. A filled form is posted, recorded by the test server
 * and closes the screen with a thanks toast. An empty form is stopped in the app, and a form of
 * spaces is refused by the server. recorded searches the server's log of feedback posts, and
 * closeScreens reuses ScoreCenterTest's cleanup after each test.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.scorecenter.ScoreCenterTest;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedBackTest {

    /**
     * Navigates to the feedback screen and lets ScoreCenterTest.follow build the activity that the
     * navigation started.
     */
    private static FeedBackActivity open() {
        NavigationUtil.getInstance().toFeedBack(RuntimeEnvironment.getApplication());
        return ScoreCenterTest.follow(FeedBackActivity.class);
    }

    @After
    public void closeScreens() {
        // A new ScoreCenterTest instance is created only to run its cleanup.
        new ScoreCenterTest().closeScreens();
    }

    /**
     * Returns true when any post recorded for /app/feedback carries exactly this content. Calling
     * equals on the argument keeps a post without a content value from throwing.
     */
    private static boolean recorded(String content) {
        List<Map<String, String>> posts = TestRAsstApplication.server().state.recorded("/app/feedback");
        for (Map<String, String> post : posts) {
            if (content.equals(post.get("content"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        FeedBackActivity activity = open();
        ((EditText) activity.findViewById(R.id.feedback_edit)).setText("下载太慢，希望加速");
        Screens.shownWithText(activity.getWindow().getDecorView(), "提交").performClick();
        Await.until(activity::isFinishing);
        assertEquals("感谢您的反馈，我们将认真聆听", ShadowToast.getTextOfLatestToast());
        assertTrue(recorded("下载太慢，希望加速"));
    }

    @Test
    public void emptyOrBlankFeedbackIsRefused() {
        FeedBackActivity activity = open();
        View submit = Screens.shownWithText(activity.getWindow().getDecorView(), "提交");
        // nothing typed: the app stops before sending
        submit.performClick();
        assertEquals("反馈内容为空", ShadowToast.getTextOfLatestToast());
        // only spaces: the server refuses it and the screen stays
        ((EditText) activity.findViewById(R.id.feedback_edit)).setText("   ");
        submit.performClick();
        // The refusal arrives from the server, so the test waits for its message instead of
        // reading the toast at once.
        Await.until(() -> "反馈内容不能为空(-1)".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(recorded("   "));
    }
}
