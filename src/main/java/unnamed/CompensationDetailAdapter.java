/*
 * Shows each compensation detail as a row with a title and a grid of content cells. Rows are
 * inflated into DetailViewHolder, and each bind gives the row's grid a new ContentListAdapter over
 * that detail's formatted content list. The nested adapter and its click listeners use this
 * adapter's context, both to inflate cells and to navigate.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.model.CompensationInfo;

public final class CompensationDetailAdapter extends BaseRecyclerAdapter {
    final CompensationGameActivity activity;
    /**
     * Read by ContentListAdapter to inflate cells and by ContentClickListener to start navigation.
     */
    Context context;

    public CompensationDetailAdapter(CompensationGameActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new DetailViewHolder(this, inflater.inflate(R.layout.item_compensation_detail, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object object) {
        DetailViewHolder viewHolder = (DetailViewHolder)holder;
        CompensationInfo.Detail detail = (CompensationInfo.Detail)object;
        viewHolder.setText(R.id.detail_title, detail.getTitle());
        // Setting the listener again on every bind keeps a recycled row from carrying an older
        // listener.
        viewHolder.itemView.setOnClickListener(new DetailClickListener(this));
        // Only details of type 1 make their cells clickable. A type 2 detail still shows its
        // cells, but ContentClickListener checks this flag and ignores taps on them.
        ContentListAdapter adapter = new ContentListAdapter(this, detail.formatContentList(), detail.getType() == 1);
        viewHolder.gridView.setAdapter(adapter);
    }
}
