package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Linker;

/**
 * 多类型列表的adapter：按item的类型找到注册的 {@link BaseRecyclerAdapter}，
 * 由它创建和绑定ViewHolder。
 *
 * <p>A type is registered either with one binder through {@link #registerBinder(Class,
 * BaseRecyclerAdapter)}, or with several binders through {@link #register(Class)}, where an
 * {@link ItemClassResolver} picks the binder for each item. Every registered binder gets its own
 * view type, its index in the {@link BinderRegistry}.</p>
 */
public class BaseRecyclerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<?> dataList;

    protected BinderRegistry binderRegistry = new Binders();

    public BaseRecyclerAdapter2(@NonNull List<?> dataList) {
        this.dataList = dataList;
    }

    public BinderRegistry getBinderRegistry() {
        return binderRegistry;
    }

    /**
     * Registers the binder that shows every item of the given class.
     */
    public <T> void registerBinder(@NonNull Class<? extends T> clz, @NonNull BaseRecyclerAdapter<T, ?> binder) {
        binderRegistry.register(clz, binder, new FirstBinderLinker<T>());
        binder.adapter = this;
    }

    /**
     * Starts registering several binders for one class; finish with {@link
     * TypeFlow#to(BaseRecyclerAdapter[])} and a resolver.
     */
    public <T> TypeFlow<T> register(@NonNull Class<? extends T> clz) {
        return new TypeFlow<>(clz);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(List<?> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The view type is the registry index of the item class's first binder, plus the index its
     * linker picks among that class's binders.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object item = dataList.get(position);
        int first = binderRegistry.getViewType(item.getClass());
        Linker<Object> linker = (Linker<Object>) binderRegistry.getSectionInfo(first);
        return first + linker.index(position, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CommonViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter<?, ?> binder = binderRegistry.getBinder(viewType);
        return binder.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindViewHolder((CommonViewHolder2) holder, position, payloads);
    }

    /**
     * Hands the item at position to the binder of the holder's view type.
     */
    @SuppressWarnings("unchecked")
    public void bindViewHolder(CommonViewHolder2 holder, int position, List<Object> payloads) {
        BaseRecyclerAdapter<Object, CommonViewHolder2> binder =
                (BaseRecyclerAdapter<Object, CommonViewHolder2>) binderRegistry.getBinder(holder.getItemViewType());
        binder.onBindViewHolder(holder, dataList.get(position), payloads);
    }

    public void bindItemViewHolder(CommonViewHolder2 holder, int position, List<Object> payloads) {
        bindViewHolder(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BaseRecyclerAdapter<Object, CommonViewHolder2> binder = binderOf(holder);
        if (binder != null) {
            binder.onViewAttachedToWindow((CommonViewHolder2) holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BaseRecyclerAdapter<Object, CommonViewHolder2> binder = binderOf(holder);
        if (binder != null) {
            binder.onViewDetachedFromWindow((CommonViewHolder2) holder);
        }
    }

    /**
     * The binder that made the holder, or null for rows the adapter makes itself (footers).
     */
    @SuppressWarnings("unchecked")
    private BaseRecyclerAdapter<Object, CommonViewHolder2> binderOf(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (viewType < 0 || viewType >= binderRegistry.getBinderCount()) {
            return null;
        }
        return (BaseRecyclerAdapter<Object, CommonViewHolder2>) binderRegistry.getBinder(viewType);
    }

    /**
     * Linker of a class with a single binder: always its first (only) binder.
     */
    private static final class FirstBinderLinker<T> implements Linker<T> {
        @Override
        public int index(int position, @NonNull T t) {
            return 0;
        }
    }

    /**
     * Linker that asks a resolver for the binder class and returns that binder's index among the
     * binders registered together.
     */
    private static final class ResolverLinker<T> implements Linker<T> {
        private final ItemClassResolver resolver;
        private final BaseRecyclerAdapter<?, ?>[] binders;

        ResolverLinker(ItemClassResolver resolver, BaseRecyclerAdapter<?, ?>[] binders) {
            this.resolver = resolver;
            this.binders = binders;
        }

        @Override
        public int index(int position, @NonNull T t) {
            Class<?> binderClass = resolver.resolveClass(t);
            for (int i = 0; i < binders.length; i++) {
                if (binders[i].getClass().equals(binderClass)) {
                    return i;
                }
            }
            throw new IllegalStateException(binderClass + " is not registered for " + t.getClass());
        }
    }

    /**
     * Registration of one class shown by several binders.
     */
    public final class TypeFlow<T> {
        private final Class<? extends T> clz;
        private BaseRecyclerAdapter<T, ?>[] binders;

        TypeFlow(Class<? extends T> clz) {
            this.clz = clz;
        }

        @SafeVarargs
        public final TypeFlow<T> to(@NonNull BaseRecyclerAdapter<T, ?>... binders) {
            this.binders = binders;
            return this;
        }

        @SafeVarargs
        public final TypeFlow<T> withProvider(@NonNull BaseRecyclerAdapter<T, ?>... binders) {
            return to(binders);
        }

        /**
         * Registers the binders; the resolver names the binder class for each item.
         */
        public void withLinker(@NonNull ItemClassResolver resolver) {
            ResolverLinker<T> linker = new ResolverLinker<>(resolver, binders);
            for (BaseRecyclerAdapter<T, ?> binder : binders) {
                binderRegistry.register(clz, binder, linker);
                binder.adapter = BaseRecyclerAdapter2.this;
            }
        }

        public void withClassLinker(@NonNull ItemClassResolver resolver) {
            withLinker(resolver);
        }

        public void withResolver(@NonNull ItemClassResolver resolver) {
            withLinker(resolver);
        }
    }

    /**
     * Registry keeping classes, binders and linkers in registration order; the index is the view
     * type.
     */
    private static final class Binders implements BinderRegistry {
        private final List<Class<?>> classes = new ArrayList<>();
        private final List<BaseRecyclerAdapter<?, ?>> binders = new ArrayList<>();
        private final List<Linker<?>> linkers = new ArrayList<>();

        @Override
        public <T> void register(@NonNull Class<? extends T> clz, @NonNull BaseRecyclerAdapter<T, ?> adapter,
                @NonNull Linker<T> linker) {
            classes.add(clz);
            binders.add(adapter);
            linkers.add(linker);
        }

        @Override
        public boolean isRegistered(@NonNull Class<?> clz) {
            return indexOf(clz) != -1;
        }

        @Override
        public int getViewType(@NonNull Class<?> clz) {
            int index = indexOf(clz);
            if (index == -1) {
                throw new IllegalStateException("Have you registered " + clz.getName() + " and its binder?");
            }
            return index;
        }

        /**
         * First index of the class itself, else of the first registered superclass or interface.
         */
        private int indexOf(Class<?> clz) {
            int index = classes.indexOf(clz);
            if (index != -1) {
                return index;
            }
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).isAssignableFrom(clz)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getBinderCount() {
            return binders.size();
        }

        @NonNull
        @Override
        public BaseRecyclerAdapter<?, ?> getBinder(int viewType) {
            return binders.get(viewType);
        }

        @NonNull
        @Override
        public Linker<?> getSectionInfo(int viewType) {
            return linkers.get(viewType);
        }
    }
}
