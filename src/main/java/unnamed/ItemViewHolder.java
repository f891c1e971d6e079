package unnamed;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolder that inflates its own layout and binds one item of a {@link TypedItemAdapter}.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    private Object item;

    public ItemViewHolder(Context context, @LayoutRes int layoutId, ViewGroup container) {
        super(LayoutInflater.from(context).inflate(layoutId, container, false));
    }

    /**
     * Looks up the row's views; called once, before the first bind.
     */
    protected abstract void init();

    protected abstract void bind(@NonNull Object item);

    /**
     * The item last bound to this holder.
     */
    public Object getItem() {
        return item;
    }

    protected View findView(int viewId) {
        return itemView.findViewById(viewId);
    }

    final void bindItem(Object item) {
        this.item = item;
        bind(item);
    }
}
