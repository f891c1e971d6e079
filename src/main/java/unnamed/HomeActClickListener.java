/*
 * Logs a position-specific click for one of the home activity images, then opens that activity's
 * jump URL in a web view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.HomeActInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class HomeActClickListener implements View.OnClickListener {
    final HomeActInfo actInfo;
    final int index;
    final HomeBannerAdapter owner;

    HomeActClickListener(final HomeBannerAdapter owner, final int index, final HomeActInfo actInfo) {
        this.owner = owner;
        this.index = index;
        this.actInfo = actInfo;
    }

    @Override
    public final void onClick(final View view) {
        final int index = this.index;
        final String name = this.actInfo.getName();
        // HomeBannerAdapter creates these only for indexes 0 to 2. Any other index would log
        // nothing but still navigate.
        switch (index) {
            case 0: {
                StatisticsUtil.onEvent("event_home_act_first_click", name);
                break;
            }
            case 1: {
                StatisticsUtil.onEvent("event_home_act_second_click", name);
                break;
            }
            case 2: {
                StatisticsUtil.onEvent("event_home_act_third_click", name);
                break;
            }
        }
        NavigationUtil.getInstance().toWebView(this.owner.activity, this.actInfo.getJumpUrl());
    }
}
