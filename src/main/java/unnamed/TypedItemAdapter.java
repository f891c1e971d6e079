/*
 * Items are kept in the adapter's own list, which setItems replaces. The subclass creates each
 * holder; the adapter calls init once per holder and bindItem for each bound position. Each row's
 * click listener is attached at creation and looks up the position only when tapped.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are {@link ItemViewHolder}s made by the subclass; a row click goes to
 * {@link #itemClickCallback}.
 *
 * @param <T> the item type
 */
public abstract class TypedItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    protected Context context;
    private final List<T> items = new ArrayList<>();
    public ItemClickListener itemClickCallback;

    public TypedItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items; call notifyDataSetChanged afterwards to show them.
     */
    public void setItems(List<T> items) {
        // Clearing first means null input leaves the adapter empty rather than keeping old items.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public abstract ItemViewHolder createViewHolder(ViewGroup container);

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemViewHolder holder = createViewHolder(parent);
        // init runs once per holder, before its first bindItem.
        holder.init();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because a holder is reused for other positions.
                // It is NO_POSITION while the row is removed or awaiting layout.
                int position = holder.getAdapterPosition();
                // With no callback set, taps are ignored.
                if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                    itemClickCallback.onItemClick(holder, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
