/*
 * Adapter for a single placeholder row. It inflates item_empty_view into an EmptyViewHolder and
 * sets the holder's text from an EmptyViewInfo item.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.EmptyViewInfo;

public final class EmptyViewAdapter extends BaseRecyclerAdapter {

	@Override
	protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder,
										  @NonNull Object item) {
		// The cast holds because onCreateViewHolder only creates EmptyViewHolder. Any item that is
		// not an EmptyViewInfo throws ClassCastException.
		EmptyViewHolder emptyviewholder = (EmptyViewHolder) commonViewHolder;
		EmptyViewInfo emptyviewinfo = (EmptyViewInfo) item;
		emptyviewholder.emptyText.setText(emptyviewinfo.empty);
	}

	@NonNull
	@Override
	protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutinflater,
														 @NonNull ViewGroup viewgroup) {
		// attachToRoot is false because the RecyclerView attaches the row itself. The parent is
		// passed only so the layout params are resolved.
		return new EmptyViewHolder(
				layoutinflater.inflate(R.layout.item_empty_view, viewgroup, false));
	}
}
