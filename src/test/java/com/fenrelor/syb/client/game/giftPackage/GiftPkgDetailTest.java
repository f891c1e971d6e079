/*
 * Checks the gift package detail screen. A signed-up user claims package 903, sees the code the
 * server issued and copies it. A guest is sent to login first. A recharge package reached from its
 * top-up activity shows a button that cannot claim. open builds the detail activity from the
 * intent NavigationUtil starts and waits for the package to load, and text reads a TextView's
 * string. Codes are looked up in the server state by the signed-up user's name, so sign-up must
 * come before the lookup.
 */
package com.fenrelor.syb.client.game.giftPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.act.ActivitiesTabTest;
import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.FirstLaunchDialogTest;
import com.fenrelor.syb.widget.dialog.GetPackageDialog;
import com.fenrelor.syb.widget.dialog.NewUserCouponPackTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;

/** A gift package's detail behind the login check, its claim, the redeem code and its copy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftPkgDetailTest {

    /** Opens the package as a row of a game's package list does. */
    private static GiftPkgDetailActivity open(int packageId, String bundleId) {
        // Starts from the application context, so the intent is recorded on the application's
        // shadow and read back there.
        NavigationUtil.getInstance().toGiftPkgDetail(RuntimeEnvironment.getApplication(), packageId, bundleId, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GiftPkgDetailActivity.class.getName(), next.getComponent().getClassName());
        GiftPkgDetailActivity activity = Robolectric.buildActivity(GiftPkgDetailActivity.class, next).setup().get();
        // Returns only after packageInfo is loaded, so callers can read the labels that depend on
        // it.
        Await.until(() -> activity.packageInfo != null);
        return activity;
    }

    private static String text(GiftPkgDetailActivity activity, int id) {
        // The cast is unchecked; an id whose view is not a TextView throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aUserClaimsAPackageAndCopiesItsCode() {
        String name = NewUserCouponPackTest.signUp("gift");
        GiftPkgDetailActivity activity = open(903, "com.example.threekingdoms");
        assertEquals("三国新手礼包", text(activity, R.id.text_package_name));
        assertEquals("领取礼包", text(activity, R.id.btn_receivePackage));

        activity.findViewById(R.id.btn_receivePackage).performClick();
        // The claim is asynchronous, so the code is read only after the GetPackageDialog appears.
        Await.until(() -> FirstLaunchDialogTest.shown(activity, GetPackageDialog.class) != null);
        State state = TestRAsstApplication.server().state;
        // The code the server stored for this user and package. Null here would mean no claim was
        // recorded.
        String code = state.giftCode(903, state.byName(name).userId);
        assertNotNull(code);
        GetPackageDialog dialog = FirstLaunchDialogTest.shown(activity, GetPackageDialog.class);
        assertEquals(code, ((TextView) dialog.getView().findViewById(R.id.txt_package_code)).getText().toString());
        // After the claim, the same button becomes a copy action whose label ends with the code.
        assertEquals("复制兑换码：" + code, text(activity, R.id.btn_receivePackage));

        // Copying from the dialog puts the code in the clipboard as the primary clip's first item.
        dialog.getView().findViewById(R.id.btn_package_second_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void guestsSignInFirstAndRechargePackagesCannotBeClaimed() {
        NewUserCouponPackTest.signOut();
        // the login check finds the screen in front through App, which a device binds at process start
        App.getAppContext();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationUtil.getInstance().toGiftPkgDetail(home, 903, "com.example.threekingdoms", false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The guest's request started LoginActivity instead of the detail.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // signing in opens the package
        String name = NewUserCouponPackTest.signUp("gift");
        // After signUp the pending package opens, so the next started activity is the detail.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GiftPkgDetailActivity.class.getName(), detail.getComponent().getClassName());

        // a recharge package, reached from its top-up activity, asks for the recharge instead of offering the claim
        NavigationUtil.getInstance().toDetailTopUpPkg(home, 1001, 951);
        NormalActivity topUp = ActivitiesTabTest.follow(NormalActivity.class);
        TopUpPkgDetailFragment fragment = (TopUpPkgDetailFragment) topUp.getSupportFragmentManager().getFragments().get(0);
        // Waits until the data holds a GiftPkgInfo, so there are rows to lay out.
        Await.until(() -> ActivitiesTabTest.first(fragment.getDataList(), GiftPkgInfo.class) != null);
        RecyclerView list = fragment.getDataListView().getRecyclerView();
        ActivitiesTabTest.layout(list);
        View row = Screens.withText(list, "星海充值礼包");
        // Climbs from the matched text to the row that is a direct child of the list, so the click
        // lands on the whole row as a user's tap would.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GiftPkgDetailActivity recharge = ActivitiesTabTest.follow(GiftPkgDetailActivity.class);
        Await.until(() -> recharge.packageInfo != null);
        TextView button = (TextView) recharge.findViewById(R.id.btn_receivePackage);
        assertEquals("充值满100元可领取", button.getText().toString());
        assertTrue(button.isSelected());
        // Selected and without a listener, the button only states the recharge requirement and
        // cannot claim.
        assertFalse(button.hasOnClickListeners());
        State state = TestRAsstApplication.server().state;
        // The server holds no code of package 902 for this user, so nothing was claimed.
        assertNull(state.giftCode(902, state.byName(name).userId));
    }
}
