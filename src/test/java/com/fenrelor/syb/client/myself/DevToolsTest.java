/*
 * Exercises the developer tools of the Mine tab in a release build and in a debuggable build. The
 * release test checks that the debuggable flag is clear and that the tools row is hidden and the
 * H5 row gone. It also checks that the fourth quick tap on the version opens an info dialog. The
 * debuggable test registers and logs in a fresh user, sets the flag, opens the H5 access list and
 * launches one game. It then confirms the server switch, which must kill the process, save the
 * flipped server choice and end the session. The helpers walk the view tree to find text, dialogs,
 * the list and its rows.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.h5g.H5AccessTestFragment;
import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.client.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheUtil;
import unnamed.ConfigService;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;
import unnamed.UserService;

/**
 * The developer tools on the Mine tab — the server switch (only in a debuggable build: the
 * app reads FLAG_DEBUGGABLE of its ApplicationInfo, which Robolectric takes from the manifest, so
 * the test sets it for a debuggable build), the app-info dialog after quick taps on the version, and
 * the list of all H5 games to test-launch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DevToolsTest {

    /**
     * Builds the home screen, taps the user tab and runs the main looper so the tab's fragment is
     * attached before it is read at index 4.
     */
    private static MySelfFragment mineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_user).performClick();
        ShadowLooper.idleMainLooper();
        return (MySelfFragment) home.getIndexFragment(4);
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text contains the
     * given string, or null when no view matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app's own dialog on the screen that shows this text. */
    private static DialogFragment dialogShowing(Fragment host, String text) {
        // Pending fragment transactions run first, so a dialog shown by the last click is already
        // in the manager.
        ShadowLooper.idleMainLooper();
        // Only dialog fragments that currently have a dialog are searched. The first whose window
        // shows the text is returned, or null if none does.
        for (Fragment f : host.getActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text) != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void aReleaseBuildHidesTheToolsButQuickTapsOnTheVersionShowTheAppInfo() {
        // The flag is clear by default, so the Mine tab behaves as in a release build.
        assertEquals(0, RuntimeEnvironment.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        MySelfFragment mine = mineTab();
        // The server switch row is INVISIBLE here, while the H5 test row checked at the end is
        // GONE.
        assertEquals(View.INVISIBLE, mine.getView().findViewById(R.id.service_switch_layout_my).getVisibility());

        // three taps are not enough, the fourth opens the info
        View version = mine.getView().findViewById(R.id.tv_version);
        for (int i = 0; i < 3; i++) {
            version.performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        version.performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        assertEquals("Application Info", shadowOf(info).getTitle().toString());
        assertTrue(shadowOf(info).getMessage().toString().startsWith("Current VersionName :"));
        // The positive button dismisses the dialog; running the looper lets the dismissal take
        // effect before isShowing is checked.
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(info.isShowing());

        assertEquals(View.GONE, mine.getView().findViewById(R.id.ll_h5_game_access_test).getVisibility());
    }

    @Test
    public void aDebuggableBuildListsTheH5GamesAndSwitchesTheServerAfterLoggingOut() {
        UserService users = ManagerRegistry.findManager(UserService.class);
        // The clock supplies a suffix of at most six digits; a millisecond time ending in 123456,
        // for example, gives dev123456.
        String name = "dev" + System.currentTimeMillis() % 1000000;
        // Each slot starts at 1, meaning no result yet. The callbacks write the returned codes,
        // with registration in slot 0 and login in slot 1.
        final int[] code = {1, 1};
        users.register(1, name, "secret88", null, new RequestCallback2(null) {
            @Override
            public void onResult(int c, String msg, Object... result) {
                code[0] = c;
            }
        });
        // Waits for registration to finish before logging in, since the login needs the new
        // account.
        Await.until(() -> code[0] != 1);
        users.login(name, "secret88", new RequestCallback2(null) {
            @Override
            public void onResult(int c, String msg, Object... result) {
                code[1] = c;
            }
        });
        Await.until(() -> code[1] != 1);
        // The access token is kept so the end of the test can check that the server dropped this
        // session.
        String token = users.getAuthInfo().getAccessToken();

        // a debuggable build for this test only: the app's managers may live on into later tests
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The finally block clears the flag again even when an assertion fails.
        try {
            MySelfFragment mine = mineTab();
            View row = mine.getView().findViewById(R.id.service_switch_layout_my);
            assertEquals(View.VISIBLE, row.getVisibility());
            ConfigService config = ManagerRegistry.findManager(ConfigService.class);
            boolean debugService = config.isDebugService();
            // The label follows whichever server the config reports as in use.
            assertEquals(debugService ? "测试服务器" : "正式服务器",
                    ((TextView) mine.getView().findViewById(R.id.service_switch_text)).getText().toString());

            // the H5 access test lists every H5 game of the admin list, each launched as it is
            mine.getView().findViewById(R.id.ll_h5_game_access_test).performClick();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(H5AccessTestFragment.class.getName(), open.getStringExtra("extra_fragment_class"));
            NormalActivity test = Robolectric.buildActivity(NormalActivity.class, open).setup().get();
            // The RecyclerView is found nested inside the screen's list container.
            RecyclerView list = H5ListRows.list(test);
            // the demo entry of the current server, then the admin list's H5 games
            Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
            assertEquals("sampleH5Demo", H5ListRows.name(list, 0));
            assertEquals("猫咪捕鱼", H5ListRows.name(list, 1));
            assertEquals("像素冒险", H5ListRows.name(list, 2));
            // Clicking the third row's name starts the game screen with that game's page URL.
            H5ListRows.row(list, 2).findViewById(R.id.game_name).performClick();
            Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(H5gActivity.class.getName(), game.getComponent().getClassName());
            assertTrue(game.getStringExtra("url").endsWith("/h5game/1010.html"));

            // the server switch logs out and ends the app
            row.performClick();
            // The confirm dialog is found by its question text among the activity's dialog
            // fragments.
            DialogFragment ask = dialogShowing(mine, "是否更换服务器");
            assertNotNull(ask);
            withText(ask.getDialog().getWindow().getDecorView(), "确定").performClick();
            // Waits until Robolectric records that the app killed its own process.
            Await.until(() -> ShadowProcess.wasKilled(Process.myPid()));
            assertEquals("切换成功，请重新启动app", ShadowToast.getTextOfLatestToast());
            // the choice is kept for the next start (the switch flips what the app used)
            assertEquals(!debugService, CacheUtil.get("use_debug_service_flag_cache@NetworkManager", Boolean.class));
            // The test server no longer knows the old token, so the session was ended.
            assertNull(TestRAsstApplication.server().state.byToken(token));
        } finally {
            // Clears only the debuggable bit and leaves the other flags as they were.
            RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
    }

    /** The rows of the H5 access list, bound by the list's own adapter. */
    private static final class H5ListRows {
        /**
         * Returns the first RecyclerView nested in the v_listview container, or null.
         */
        static RecyclerView list(NormalActivity activity) {
            View listView = activity.findViewById(R.id.v_listview);
            return find((ViewGroup) listView);
        }

        /**
         * Searches the children in order, depth first. When a child group contains a RecyclerView,
         * that group is searched a second time to return it.
         */
        private static RecyclerView find(ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof RecyclerView) {
                    return (RecyclerView) child;
                }
                if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
                    return find((ViewGroup) child);
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        static View row(RecyclerView list, int position) {
            // Creates a new holder of the row's view type and binds it at the position, so any row
            // can be read without the list laying it out. The returned view is a fresh one, not a
            // view shown in the list.
            RecyclerView.Adapter adapter = list.getAdapter();
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            return holder.itemView;
        }

        static String name(RecyclerView list, int position) {
            // Reads the game_name text of a freshly bound row.
            return ((TextView) row(list, position).findViewById(R.id.game_name)).getText().toString();
        }
    }
}
