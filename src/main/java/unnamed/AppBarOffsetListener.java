/*
 * Reacts to app bar scrolling in a CoordinatorToolbarActivity. It forwards each offset and fades
 * the toolbar when the activity asks for it. It tracks an expanded, collapsed or in-between state
 * in the activity's titleBarHeight field, and calls onAppBarStateChanged with the old and new
 * state only when that state changes.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;

/**
 * offset listener for the app bar in {@link CoordinatorToolbarActivity}.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final CoordinatorToolbarActivity activity;

    public AppBarOffsetListener(CoordinatorToolbarActivity act) {
        activity = act;
    }

    @Override public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        activity.onOffsetChanged(appBarLayout, verticalOffset);
        if (activity.shouldChangeToolbarBg()) {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            activity.setToolbarAlpha(verticalOffset, totalScrollRange);
        }

        // states: 0 fully expanded, 1 fully collapsed, 2 in between
        if (verticalOffset == 0) {
            if (activity.titleBarHeight != 0) {
                activity.onAppBarStateChanged(appBarLayout,
                        activity.titleBarHeight, 0);
                activity.titleBarHeight = 0;
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (activity.titleBarHeight != 1) {
                activity.onAppBarStateChanged(appBarLayout,
                        activity.titleBarHeight, 1);
                activity.titleBarHeight = 1;
            }
        } else {
            if (activity.titleBarHeight != 2) {
                activity.onAppBarStateChanged(appBarLayout,
                        activity.titleBarHeight, 2);
                activity.titleBarHeight = 2;
            }
        }
    }
}
