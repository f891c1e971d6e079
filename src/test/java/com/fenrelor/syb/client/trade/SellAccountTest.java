/*
 * Walks the sell flow: the trade tab's sell button, the played-game list and its rules dialog, the
 * child account step, and the base info form with text fields, dialog fields and a picture grid.
 * It then passes the phone-code check and the publish service, ending with the listing stored in
 * TradeState. Screens that return results are opened by hand from the started-for-result intent,
 * and their result code and intent are handed back to the form with receiveResult. Pictures are
 * real PNG files written to temp storage. NATIVE graphics mode lets the bitmaps hold and encode
 * actual pixels. The publish service's handler is invoked by reflection on a separate thread and
 * joined before checking.
 */
package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.client.trade.service.TradePublishService;
import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;
import com.fenrelor.syb.client.trade.step.StepCompletedFragment;
import com.fenrelor.syb.client.trade.step.StepSelectChildAccountFragment;
import com.fenrelor.syb.client.trade.step.TextEditFragment;
import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;
import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;
import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.TradeState;

/** Selling an account, from the trade tab's sell button to the listing in review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SellAccountTest {

    @After
    public void closeScreens() {
        // Runs Traders.closeScreens after each test.
        Traders.closeScreens();
    }

    /** The user taps the trade tab's sell button. */
    private static void tapSell() {
        HomeActivity home = Traders.open(HomeActivity.class, null);
        home.findViewById(R.id.rl_tab_round).performClick();
        Traders.idle();
        TradeFragment trade = (TradeFragment) home.getIndexFragment(3);
        // The sell button is tapped only once the trade list holds more than two rows, that is,
        // after it has loaded.
        Await.until(() -> trade.getDataList().size() > 2);
        trade.floatingView.performClick();
    }

    /** The base info step, reached from the trade tab's sell button, the played game and its child account. */
    private static NormalActivity openBaseInfoStep() {
        tapSell();
        NormalActivity played = Traders.follow(NormalActivity.class);
        MyPlayedGameListFragment games = Traders.content(played, MyPlayedGameListFragment.class);
        // Waits for the played games to load before looking for the rules dialog.
        Await.until(() -> !games.getDataList().isEmpty());
        // the trade rules open over the list with their one button, "我知道了", on show
        Traders.idle();
        TTTimeCountDownFragment rules = Traders.content(played, TTTimeCountDownFragment.class);
        // The rules dialog must show its button bar and positive button.
        assertEquals(View.VISIBLE, rules.getView().findViewById(R.id.button_bar).getVisibility());
        assertEquals(View.VISIBLE, rules.positiveButton.getVisibility());
        RecyclerView list = games.getDataListView().getRecyclerView();
        assertEquals("像素冒险", ((TextView) Traders.row(list, 0).findViewById(R.id.tv_order_real_pay)).getText().toString());
        Traders.row(list, 0).findViewById(R.id.content).performClick();
        NormalActivity select = Traders.follow(NormalActivity.class);
        StepSelectChildAccountFragment step1 = Traders.content(select, StepSelectChildAccountFragment.class);
        // The child step is taken as loaded at two rows, and idling lets the first be chosen
        // before confirming.
        Await.until(() -> step1.getDataList().size() == 2);
        Traders.idle();
        // the first child account is chosen already
        select.findViewById(R.id.tv_confirm).performClick();
        // The base info step is the next NormalActivity started.
        return Traders.follow(NormalActivity.class);
    }

    /** A text field of the form: the edit screen it opens, typed in and saved, and its result handed back. */
    private static void editText(NormalActivity base, int field, String text) {
        rowOf(base, 0).findViewById(field).performClick();
        // Tapping a field starts the edit screen for a result; that intent is built into its own
        // activity.
        IntentForResult started = shadowOf(base).getNextStartedActivityForResult();
        NormalActivity edit = Traders.open(NormalActivity.class, started.intent);
        TextEditFragment editor = Traders.content(edit, TextEditFragment.class);
        ((EditText) edit.findViewById(R.id.et_editor)).setText(text);
        // The save action is the toolbar menu view tagged with the current item's menuId; saving
        // must finish the edit screen.
        editor.getToolbar().getMenuView().findViewWithTag(editor.getToolbar().getCurrentItem().menuId).performClick();
        assertTrue(edit.isFinishing());
        // Hands the edit screen's result code and intent to the form's onActivityResult, the path
        // a real return would take; idling then lets the form rebind.
        shadowOf(base).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Traders.idle();
    }

    /** A field filled through the form's input dialog. */
    private static void editInDialog(NormalActivity base, int field, String text) {
        rowOf(base, 0).findViewById(field).performClick();
        Traders.idle();
        // The input dialog is found in the form's content after idling.
        TTEditAlertStyleDialogFragment dialog = Traders.content(base, TTEditAlertStyleDialogFragment.class);
        ((EditText) dialog.getDialog().findViewById(R.id.cash_edit)).setText(text);
        dialog.getDialog().findViewById(R.id.tv_right).performClick();
        Traders.idle();
    }

    private static View rowOf(NormalActivity base, int position) {
        // Row 0 of the form holds the text fields and row 1 the picture grid.
        return Traders.row(Traders.content(base, StepAccountBaseInfoFragment.class).getDataListView().getRecyclerView(), position);
    }

    /** The form's picture grid, each of its cells laid out and shown on the screen. */
    private static GridView shownGrid(NormalActivity base) {
        GridView grid = (GridView) rowOf(base, 1).findViewById(R.id.gv_images);
        // Each grid cell must have a child view, and getGlobalVisibleRect returning true means
        // each is at least partly on screen.
        assertEquals(grid.getCount(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertTrue("cell " + i + " not shown", grid.getChildAt(i).getGlobalVisibleRect(new Rect()));
        }
        return grid;
    }

    /** Pictures picked so far, each of its own colour. */
    private static int shots;

    /** The user taps the grid's add tile and picks pictures in the system picker the form opens. */
    private static void pickPictures(NormalActivity base, int count) throws IOException {
        // the add tile is the grid's last cell
        GridView grid = shownGrid(base);
        // The last cell is the add tile; tapping it must start a GET_CONTENT pick.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.rl_add_view).performClick();
        IntentForResult started = shadowOf(base).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("shot", ".png");
            Bitmap shot = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            // shots is incremented before the colour is set, so the first picture is rgb(40, 200,
            // 215) and the second rgb(80, 200, 175).
            shots++;
            shot.eraseColor(Color.rgb(40 * shots, 200, 255 - 40 * shots));
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // All pictures of one pick go into a single ClipData, created by the first and added
            // to by the rest.
            if (clip == null) {
                clip = new ClipData("pictures", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The result carries only clip data and no data URI.
        shadowOf(base).receiveResult(started.intent, Activity.RESULT_OK, picked);
        Traders.idle();
    }

    private static int listingsOf(State.Account seller) {
        // Counts the stored listings whose userID is the seller's.
        int n = 0;
        synchronized (Traders.state()) {
            for (JsonObject l : Traders.state().trades.listings.values()) {
                n += l.get("userID").getAsInt() == seller.userId ? 1 : 0;
            }
        }
        return n;
    }

    /** Whether the app opened the completed step (the publish service's success reached its receiver). */
    private static boolean completedOpened() {
        // peekNextStartedActivity does not consume the intent, so the intent is still there to be
        // followed once this turns true.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return last != null && StepCompletedFragment.class.getName().equals(last.getStringExtra("extra_fragment_class"));
    }

    @Test
    public void sellerPublishesAChildAccountForReview() throws Exception {
        State.Account seller = Traders.verifiedUser();
        TradeState.Child child = Traders.playH5Game(seller);
        // The upload count before the flow; three pictures must add three.
        int uploads = Traders.state().uploads.size();
        NormalActivity base = openBaseInfoStep();
        editText(base, R.id.content_title, "像素冒险 全图鉴");
        editText(base, R.id.content_desc, "角色满级，装备齐全");
        editInDialog(base, R.id.content_server, "二区");
        editInDialog(base, R.id.content_price, "88");
        assertEquals("像素冒险 全图鉴", ((TextView) rowOf(base, 0).findViewById(R.id.content_title)).getText().toString());
        // three screenshots picked one after another: all three and the add tile show
        pickPictures(base, 1);
        pickPictures(base, 1);
        pickPictures(base, 1);
        // Three pictures plus the add tile make four cells.
        assertEquals(4, shownGrid(base).getChildCount());
        // Waits until the first cell's drawee has an image loaded.
        Await.until(() -> ((SimpleDraweeView) shownGrid(base).getChildAt(0).findViewById(R.id.iv)).getHierarchy().hasImage());

        // submitting asks for the code sent to the bound phone first
        base.findViewById(R.id.tv_confirm).performClick();
        IntentForResult verifyStart = shadowOf(base).getNextStartedActivityForResult();
        NormalActivity verify = Traders.open(NormalActivity.class, verifyStart.intent);
        Traders.content(verify, TradeVerifyFragment.class);
        // The code is read from the codes the stub state recorded for the seller's phone, after
        // the toast confirms it was sent.
        Await.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.request_code_input)).setText(Traders.state().codes.get(seller.phone));
        verify.findViewById(R.id.submit_button).performClick();
        Await.until(verify::isFinishing);
        // The verify screen's result is handed back to the form as in editText, which leads to the
        // publish service being started.
        shadowOf(base).receiveResult(verifyStart.intent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());

        // the publish service the app started handles its intent on the service's worker thread, as an
        // IntentService does (its upload refuses to run on the main thread)
        Intent publish = Traders.startedService(TradePublishService.class);
        TradePublishService service = Robolectric.buildIntentService(TradePublishService.class, publish).create().get();
        // onHandleIntent is reached by reflection so its exact body can run on the worker thread.
        Method onHandleIntent = TradePublishService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        onHandleIntent.setAccessible(true);
        // A one-element array lets the lambda report a failure, since it cannot assign a local;
        // join makes the check wait for the worker.
        Throwable[] failed = {null};
        Thread worker = new Thread(() -> {
            try {
                onHandleIntent.invoke(service, publish);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        worker.start();
        worker.join();
        assertEquals(null, failed[0]);
        // the uploads and the commit answer; the receiver opens the completed step
        Await.until(SellAccountTest::completedOpened);
        // The completed step is opened as a screen and must hold a StepCompletedFragment.
        Traders.content(Traders.followScreen(StepCompletedFragment.class), StepCompletedFragment.class);

        JsonObject listing;
        synchronized (Traders.state()) {
            listing = null;
            // Keeps the last listing of the seller met while iterating the listings.
            for (JsonObject l : Traders.state().trades.listings.values()) {
                if (l.get("userID").getAsInt() == seller.userId) {
                    listing = l;
                }
            }
        }
        assertEquals(1, listing.get("status").getAsInt());
        assertEquals("像素冒险 全图鉴", listing.get("title").getAsString());
        assertEquals("二区", listing.get("serverName").getAsString());
        // "88" typed is stored as 8800.
        assertEquals(8800, listing.get("price").getAsInt());
        assertEquals(child.childUserID, listing.get("childUserID").getAsInt());
        assertEquals(3, listing.getAsJsonArray("materiales").size());
        // The third picture's URL must begin with the upload host's prefix.
        assertTrue(listing.getAsJsonArray("materiales").get(2).getAsJsonObject().get("picURL").getAsString()
                .startsWith("https://qncdn.gamestore.example/"));
        // Exactly three uploads were added by this flow.
        assertEquals(uploads + 3, Traders.state().uploads.size());
    }

    @Test
    public void sellingNeedsABoundPhoneThreePicturesAndTheRightCode() throws Exception {
        // without a bound phone the sell button leads to binding one
        Traders.signedIn();
        tapSell();
        Traders.follow(BindUserPhoneActivity.class);

        State.Account seller = Traders.verifiedUser();
        Traders.playH5Game(seller);
        NormalActivity base = openBaseInfoStep();
        editText(base, R.id.content_title, "像素冒险 两张图");
        editText(base, R.id.content_desc, "描述");
        editInDialog(base, R.id.content_server, "一区");
        editInDialog(base, R.id.content_price, "20");
        pickPictures(base, 2);
        // Clearing the queue first means the check below sees only what this submit tap started,
        // which must be nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        base.findViewById(R.id.tv_confirm).performClick();
        // With two pictures, submitting is refused with a toast.
        assertEquals("请添加3张以上图片", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        pickPictures(base, 1);
        // the submit button takes one tap a second
        long tapped = System.currentTimeMillis();
        // Waits over one second of wall-clock time so the second tap is not dropped.
        Await.until(() -> System.currentTimeMillis() - tapped > 1000);
        base.findViewById(R.id.tv_confirm).performClick();
        NormalActivity verify = Traders.open(NormalActivity.class,
                shadowOf(base).getNextStartedActivityForResult().intent);
        Await.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = Traders.state().codes.get(seller.phone);
        ((EditText) verify.findViewById(R.id.request_code_input)).setText(code.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.submit_button).performClick();
        Await.until(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the verify screen open, and no listing is stored for the seller.
        assertFalse(verify.isFinishing());
        assertEquals(0, listingsOf(seller));
    }
}
