package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表中一种数据类型的item绑定器：创建该类型的ViewHolder并把数据绑定上去。
 * 通过 {@link BaseRecyclerAdapter2#registerBinder(Class, BaseRecyclerAdapter)} 注册到列表adapter。
 *
 * @param <T>  the item type this binder shows
 * @param <VH> the holder it creates
 */
public abstract class BaseRecyclerAdapter<T, VH extends CommonViewHolder2> {
    /**
     * The list adapter this binder is registered with, set on registration.
     */
    public BaseRecyclerAdapter2 adapter;

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    /**
     * Binds with payloads; the default ignores them and does a full bind.
     */
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    protected void onViewAttachedToWindow(@NonNull VH holder) {
    }

    protected void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    /**
     * Called by TTRecyclerView when the list holding this binder is attached to a window.
     */
    public void onAttachedToWindow() {
    }

    /**
     * Called by TTRecyclerView when the list holding this binder is detached from its window.
     */
    public void onDetachedFromWindow() {
    }

    protected final BaseRecyclerAdapter2 getAdapter() {
        return adapter;
    }

    protected final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }
}
