/*
 * Holds the two containers HomeBannerAdapter fills: the shortcut row it rebuilds on every bind,
 * and the activity area whose three images it reads through getView.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import com.fenrelor.syb.R;

final class HomeBannerViewHolder extends CommonViewHolder2 {
    LinearLayout bannerContainer;
    LinearLayout actContainer;
    final HomeBannerAdapter owner;

    HomeBannerViewHolder(final HomeBannerAdapter owner, final View view) {
        super(view);
        this.owner = owner;
        this.bannerContainer = (LinearLayout) view.findViewById(R.id.home_barlist);
        this.actContainer = (LinearLayout) view.findViewById(R.id.home_actlist);
    }
}
