/*
 * Exercises the credits mall against the test server's shared State: users are registered through
 * ScoreCenterTest and given credits directly in State, a prize is opened from the mall list into a
 * CreditPrizeDetailFragment, and exchanges pass the app's confirm dialogs and, for real goods, the
 * consignee form. Reads and writes of State are done while holding State's monitor. Taps go
 * through tap(), which waits out the app's click interval first, since a second quick performClick
 * would otherwise be dropped. closeScreens after each test hands teardown to ScoreCenterTest.
 */
package com.fenrelor.syb.client.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.client.scorecenter.ScoreCenterTest;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;
import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.CreditState;
import stubserver.State;
import unnamed.SingleClickAspect;

/** The credits mall (prize list, prize detail, exchange, consignee address for real goods). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreditsMallTest {

    private static State state() {
        // The state object of the single server the test application started.
        return TestRAsstApplication.server().state;
    }

    /** A new user holding these credits (earned before; the score centre tests earn them through the app). */
    static State.Account userWithCredits(String prefix, long credits) {
        // uniqueName keeps the user apart from those of other tests in the shared state.
        State.Account user = ScoreCenterTest.register(ScoreCenterTest.uniqueName(prefix));
        synchronized (state()) {
            // The credits are added as a change with a reason and a note, the same record the
            // app's history later lists.
            state().credits.change(user, credits, "活动奖励", "测试准备");
        }
        return user;
    }

    /**
     * Looks at top-level fragments and one level of their children, and only returns dialogs still
     * added, so one already dismissed but still listed is skipped; null when none is shown.
     */
    static DialogFragment dialogOf(FragmentActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return (DialogFragment) f;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.isAdded()) {
                    return (DialogFragment) child;
                }
            }
        }
        return null;
    }

    /** A tap the app takes: it drops taps that come within its click interval of the last one. */
    static void tap(View view) {
        SingleClickAspect clicks = SingleClickAspect.getInstance();
        Await.until(() -> System.currentTimeMillis() - SingleClickAspect.getLastClickTime(clicks)
                > SingleClickAspect.getClickInterval(clicks));
        view.performClick();
    }

    /** Opens the mall and taps the prize with this title: its detail page, showing the list's remaining share. */
    private static NormalActivity openPrize(String title) {
        NavigationUtil.getInstance().toCreditsPrizeList(RuntimeEnvironment.getApplication());
        NormalActivity mall = ScoreCenterTest.follow(NormalActivity.class);
        Await.until(() -> Screens.shownWithText(mall.getWindow().getDecorView(), title) != null);
        // The title's parent is the prize row; its remaining share is read before the tap so the
        // detail can be compared with it.
        View row = (View) Screens.shownWithText(mall.getWindow().getDecorView(), title).getParent();
        String left = ((TextView) row.findViewById(R.id.left)).getText().toString();
        tap(row.findViewById(R.id.item_container));
        NormalActivity detail = ScoreCenterTest.follow(NormalActivity.class);
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof CreditPrizeDetailFragment);
        // The title appearing in the detail shows its data has arrived.
        Await.until(() -> title.equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        // The detail must show the same remaining share as the list row did.
        assertEquals(left, ((TextView) detail.findViewById(R.id.tv_progress)).getText().toString());
        return detail;
    }

    /** Confirms the dialog on screen. */
    private static void confirm(FragmentActivity activity) {
        Await.until(() -> dialogOf(activity, TTAlertStyleDialogFragment.class) != null);
        DialogFragment dialog = dialogOf(activity, TTAlertStyleDialogFragment.class);
        // The right-hand button confirms.
        tap(dialog.getView().findViewById(R.id.tv_right));
        // Waiting for dismissal means the next dialogOf call finds the following dialog, not this
        // one.
        Await.until(() -> !dialog.isAdded());
    }

    @After
    public void closeScreens() {
        new ScoreCenterTest().closeScreens();
    }

    @Test
    public void aCouponIsExchangedForCredits() {
        State.Account user = userWithCredits("cm", 3000);
        NormalActivity detail = openPrize("5元代金券");
        TextView progress = (TextView) detail.findViewById(R.id.tv_progress);
        assertEquals("剩余100%", progress.getText().toString());
        TextView exchange = (TextView) detail.findViewById(R.id.tv_exchange_btn);
        assertEquals("立即兑换", exchange.getText().toString());

        tap(exchange);
        confirm(detail);
        // the result dialog tells the user the prize is theirs
        Await.until(() -> dialogOf(detail, TTAlertStyleDialogFragment.class) != null);
        assertEquals("兑换成功", dialogOf(detail, TTAlertStyleDialogFragment.class).getArguments().getCharSequence("title").toString());
        synchronized (state()) {
            // 3000 before and 2500 after: the coupon costs 500 credits.
            assertEquals(2500, user.credits);
            List<CreditState.Exchange> exchanges = state().credits.exchanges.get(user.userId);
            assertEquals(1, exchanges.size());
            // One exchange of goods 3101 is recorded, and the coupon claim made for the user uses
            // rule 6004.
            assertEquals(3101, exchanges.get(0).goodsId);
            assertEquals(6004, state().coupons.claims.get(user.userId).get(0).ruleId);
        }
        // one of the hundred is gone: the remaining share falls
        Await.until(() -> "剩余99%".equals(progress.getText().toString()));
    }

    @Test
    public void realGoodsNeedAValidConsigneeAndTooFewCreditsLeadToTheScoreCentre() {
        // 2100 credits with 100 left after the pillow means it costs 2000.
        State.Account user = userWithCredits("cr", 2100);
        NormalActivity detail = openPrize("游戏周边抱枕");
        tap(detail.findViewById(R.id.tv_exchange_btn));
        confirm(detail);
        // real goods: the consignee form opens
        Await.until(() -> dialogOf(detail, PrizeReceivingInfoDialog.class) != null);
        View form = dialogOf(detail, PrizeReceivingInfoDialog.class).getView();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345");
        // the third field takes a numeric account of at least ten digits
        ((EditText) form.findViewById(R.id.et_address)).setText("4403051234567");
        tap(form.findViewById(R.id.tv_confirm));
        // The phone 12345 is refused with a toast and the form stays open.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialogOf(detail, PrizeReceivingInfoDialog.class));

        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        tap(form.findViewById(R.id.tv_confirm));
        // A valid phone passes the form, which then asks for one more confirmation.
        confirm(detail);
        // The exchange is awaited in State, as no dialog is checked for this path.
        Await.until(() -> {
            synchronized (state()) {
                return state().credits.exchanges.get(user.userId) != null;
            }
        });
        synchronized (state()) {
            assertEquals(100, user.credits);
            assertEquals("13800138000", state().credits.consignees.get(user.userId).get("phone").getAsString());
            // The third field's value ends up in the exchange's description.
            assertTrue(state().credits.exchanges.get(user.userId).get(0).description.contains("4403051234567"));
        }

        // 100 credits are not enough for the card: the button leads to the score centre instead
        NormalActivity card = openPrize("视频会员月卡");
        TextView exchange = (TextView) card.findViewById(R.id.tv_exchange_btn);
        // The button text turns to the "not enough credits" text once the detail knows the user
        // holds only 100.
        Await.until(() -> "积分不足".equals(exchange.getText().toString()));
        tap(exchange);
        // follow checks that the tap started the credit centre rather than an exchange.
        ScoreCenterTest.follow(CreditCenterActivity.class);
        // The balance stays at 100, so no exchange was made.
        assertEquals(100, user.credits);
    }
}
