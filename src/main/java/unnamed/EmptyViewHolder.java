/*
 * Holds the tv_empty TextView of an empty-view row, looked up once when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

final class EmptyViewHolder extends CommonViewHolder2 {
	TextView emptyText;

	EmptyViewHolder(View view) {
		super(view);
		emptyText = (TextView) view.findViewById(R.id.tv_empty);
	}
}
