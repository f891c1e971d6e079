/*
 * Tab listener for the focus message screen. Selecting a tab passes its index back to the
 * activity's tab layout; reselecting only writes a debug log entry.
 */
package unnamed;

import android.util.Log;

import com.fenrelor.syb.client.game.FocusMsgListActivity;

public final class FocusMsgTabListener implements TabListener {
    final FocusMsgListActivity activity;

    public FocusMsgTabListener(FocusMsgListActivity focusMsgListActivity) {
        this.activity = focusMsgListActivity;
    }

    @Override
    public final void onTabReselected() {
        Log.d("test", "onTabReselect: ");
    }

    @Override
    public final void onTabSelected(int i) {
        this.activity.tabLayout.selectTab(i);
    }
}
