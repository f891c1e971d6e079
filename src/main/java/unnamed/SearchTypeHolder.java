/*
 * Caches the tag flow layout and the title of one search-type group row. Both are looked up once
 * by id, so binding does not search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;

final class SearchTypeHolder extends CommonViewHolder2 {
  TagFlowLayout tagLayout;
  TextView titleText;

  SearchTypeHolder(View view) {
    super(view);
    this.tagLayout = (TagFlowLayout) view.findViewById(R.id.tfl_content);
    this.titleText = (TextView) view.findViewById(R.id.tv_title);
  }
}
