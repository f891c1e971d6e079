/*
 * Drives the welfare tab of the home screen against the test server and follows its links: the
 * tab's data list must hold a discount header item and a first coupon, the header's "more" and the
 * package entry each start a MorePageActivity list, and a package row starts a NormalActivity
 * whose first fragment is TopUpPkgDetailFragment. The static helpers follow, first and layout are
 * also called from other test classes. follow consumes one recorded activity start, so each call
 * has to come right after the click that caused that start. Await.until waits for the lists that
 * fill from the server's answers before anything is read from them.
 */
package com.fenrelor.syb.client.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.MorePageActivity;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.SignedIn;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.ActInfo;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The activities tab, its discount and top-up lists and a top-up package's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivitiesTabTest {

    /** Starts the activity the app asked for last, as the system would. */
    public static <T extends Activity> T follow(Class<T> expected) {
        // Takes the earliest recorded start that has not been read yet off the application's
        // queue, so an unread start left by an earlier click would be returned here instead and
        // fail the class-name check.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null means no activity was started since the queue was last read.
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the recorded intent hands its extras to the new activity; setup runs the
        // lifecycle through resume and visible, so its views and fragments exist when this
        // returns.
        return Robolectric.buildActivity(expected, next).setup().get();
    }


    /** The first item of the list of this type. */
    public static <T> T first(java.util.List<?> items, Class<T> type) {
        // Matches by isInstance in list order, so the earliest item of the type wins and
        // subclasses count as matches.
        for (Object item : items) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        // An empty list or no match gives null, which the Await.until conditions in the tests
        // treat as not loaded yet.
        return null;
    }

    /**
     * An exact measure and layout at 1080 by 6000 pixels makes the RecyclerView bind as many rows
     * as fit that height, which getChildAt and the text lookups depend on; it is called again
     * after each wait because rows only exist for data that had arrived by then.
     */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    @Test
    public void theTabListsDiscountsAndCouponsAndLeadsToTopUpPackages() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_welfare).performClick();
        // Idling the main looper runs whatever the tab click queued before fragment 2 is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ActFragment act = (ActFragment) home.getIndexFragment(2);
        // The coupon item is the signal that the list has loaded; the discount item is then read
        // from the same list without a wait of its own.
        Await.until(() -> first(act.getDataList(), CouponActInfo.class) != null);
        ActInfo.DiscountLimitItem discounts = first(act.getDataList(), ActInfo.DiscountLimitItem.class);
        assertTrue(discounts.getDiscountLimitInfos().size() > 0);
        CouponActInfo coupon = first(act.getDataList(), CouponActInfo.class);
        // The first coupon of the list carries the first flag.
        assertTrue(coupon.isFirst());
        RecyclerView list = act.getDataListView().getRecyclerView();
        layout(list);
        // The coupon title has to be found among rows bound by the layout call just above.
        assertNotNull(Screens.withText(list, coupon.getTitle()));

        // the discount header's "more" opens the whole discount list
        list.findViewById(R.id.more).performClick();
        // The header's click is the latest start, so follow opens the discount list.
        MorePageActivity discountList = follow(MorePageActivity.class);
        // The full list must show as many rows as the header item holds discount entries, for
        // example 3 entries in the header means 3 rows.
        Await.until(() -> discountList.getDataListView().getRecyclerView().getAdapter().getItemCount()
                == discounts.getDiscountLimitInfos().size());

        // the package entry opens the top-up package list
        list.findViewById(R.id.topPkgTxt).performClick();
        MorePageActivity more = follow(MorePageActivity.class);
        RecyclerView pkgList = more.getDataListView().getRecyclerView();
        Await.until(() -> pkgList.getAdapter().getItemCount() > 0);
        layout(pkgList);
        // Child 0 is the first bound row and exists only after the layout call.
        View row = pkgList.getChildAt(0);
        String gameName = ((TextView) row.findViewById(R.id.game_name)).getText().toString();
        assertTrue(gameName.length() > 0);

        // a row opens that game's top-up package detail
        row.performClick();
        NormalActivity detail = follow(NormalActivity.class);
        // Index 0 of the fragment list is expected to be the detail fragment that NormalActivity
        // was started with.
        TopUpPkgDetailFragment fragment = (TopUpPkgDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        Await.until(() -> first(fragment.getDataList(), GiftPkgInfo.class) != null);
        GameInfo game = first(fragment.getDataList(), GameInfo.class);
        assertEquals(gameName, game.getGameName());
        // Cross-checks the shown name with the server catalogue's entry for that game id, so the
        // detail belongs to the tapped row's game.
        assertEquals(TestRAsstApplication.server().catalogue.game(game.getGameId()).get("gameName").getAsString(), gameName);
        RecyclerView detailList = fragment.getDataListView().getRecyclerView();
        layout(detailList);
        assertNotNull(Screens.withText(detailList, first(fragment.getDataList(), GiftPkgInfo.class).getPackageName()));
    }

    // a package of an H5 game's top-up detail opens the package detail as an H5 one
    @Test
    public void aPackageOfAnH5GamesTopUpDetailOpensAsAnH5Package() {
        SignedIn.user("topuph5");
        // Navigates straight to the detail by ids, with no list tap before it, so follow reads the
        // start made by this call.
        NavigationUtil.getInstance().toDetailTopUpPkg(RuntimeEnvironment.getApplication(), 1009, 953);
        NormalActivity detail = follow(NormalActivity.class);
        TopUpPkgDetailFragment fragment = (TopUpPkgDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        Await.until(() -> first(fragment.getDataList(), GiftPkgInfo.class) != null);
        assertTrue(first(fragment.getDataList(), GameInfo.class).isH5Game());
        RecyclerView list = fragment.getDataListView().getRecyclerView();
        layout(list);
        // The package row is located by its name and tapped; assertTrue requires the tap to report
        // success.
        assertTrue(Screens.tap(Screens.withText(list, "捕鱼充值礼包")));
        // This start is read but never launched; only its target and extras are checked.
        Intent pkg = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GiftPkgDetailActivity.class.getName(), pkg.getComponent().getClassName());
        // The package id extra must be 907 and the H5 flag must be set, because the game shown in
        // the detail is an H5 one.
        assertEquals(907, pkg.getIntExtra("package_id", 0));
        assertTrue(pkg.getBooleanExtra("extra_is_h5_game_type", false));
    }

    @Test
    public void anUnknownTopUpActivityShowsTheServersRefusal() {
        NavigationUtil.getInstance().toDetailTopUpPkg(RuntimeEnvironment.getApplication(), 1001, 999);
        NormalActivity detail = follow(NormalActivity.class);
        assertTrue(detail.getSupportFragmentManager().getFragments().get(0) instanceof TopUpPkgDetailFragment);
        // Waits for any toast to appear, then checks that it carries the server's refusal text.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("活动不存在"));
    }
}
