/*
 * Logs a position-specific click for a home shortcut, then opens the shortcut's jump URL in a web
 * view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BarInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class HomeBarClickListener implements View.OnClickListener {
    final int index;
    final BarInfo barInfo;
    final HomeBannerAdapter owner;

    HomeBarClickListener(final HomeBannerAdapter owner, final int index, final BarInfo barInfo) {
        this.owner = owner;
        this.index = index;
        this.barInfo = barInfo;
    }

    @Override
    public final void onClick(final View view) {
        final int index = this.index;
        final String name = this.barInfo.getName();
        // Only indexes 0 to 4 have their own event. A shortcut at index 5 or later logs nothing
        // but still navigates, since the adapter puts no cap on the number of shortcuts.
        switch (index) {
            case 0: {
                StatisticsUtil.onEvent("event_home_bar_first_click", name);
                break;
            }
            case 1: {
                StatisticsUtil.onEvent("event_home_bar_second_click", name);
                break;
            }
            case 2: {
                StatisticsUtil.onEvent("event_home_bar_third_click", name);
                break;
            }
            case 3: {
                StatisticsUtil.onEvent("event_home_bar_four_click", name);
                break;
            }
            case 4: {
                StatisticsUtil.onEvent("event_home_bar_five_click", name);
                break;
            }
        }
        NavigationUtil.getInstance().toWebView(this.owner.activity, this.barInfo.getJumpUrl());
    }
}
