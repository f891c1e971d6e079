/*
 * Caches the title and subtitle views of the category header row, which SearchSortAdapter fills on
 * each bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

final class SortViewHolder extends CommonViewHolder2 {
    TextView titleView;
    TextView subtitleView;

    SortViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
    }
}
