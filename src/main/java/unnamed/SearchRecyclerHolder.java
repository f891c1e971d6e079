/*
 * Caches the nested TTRecyclerView of a row that lays out its own list, found once by id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

final class SearchRecyclerHolder extends CommonViewHolder2 {
  TTRecyclerView recyclerView;

  SearchRecyclerHolder(View view) {
    super(view);
    recyclerView = (TTRecyclerView) view.findViewById(R.id.recyclerView);
  }
}
