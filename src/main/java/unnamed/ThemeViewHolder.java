/*
 * Caches the title and subtitle views of the topic header row, which SearchThemeAdapter fills on
 * each bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

final class ThemeViewHolder extends CommonViewHolder2 {
    TextView titleView;
    TextView subtitleView;

    ThemeViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
    }
}
