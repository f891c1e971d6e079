/*
 * Flattens a list of section objects into RecyclerView rows. Each item is handled by the
 * ConfigurableListAdapter registered for its class, which decides how many rows its section takes,
 * including optional header and footer rows. getItemCount walks the data to build sectionRanges
 * and cache the total; getItemViewType and bindItemViewHolder map a position back to its section,
 * and createItemViewHolder inflates the binder's layout. A trailing load-more footer row is added
 * while a LoadMoreListener is set, and its state, moved by binding, clicks and setLoadMoreEnd,
 * decides when the listener is called.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Section adapter supporting multiple view types. A load more footer can be set up with
 * {@link #setLoadMoreListener(LoadMoreListener)} and {@link #showLoadMore()}.
 *
 * <p>Only {@link ConfigurableListAdapter} binders can be registered, any other binder makes
 * {@link #registerBinder(Class, BaseRecyclerAdapter)} throw.</p>
 */
public final class SectionMultiTypeAdapter extends BaseRecyclerAdapter2 {
    /**
     * Each registered binder reserves a block of six view types starting here: the first binder
     * gets 0 to 5, the next 6 to 11, and so on.
     */
    private int nextBinderType = 0;

    /**
     * Count from the last full recount, returned as long as dataChanged is false.
     */
    private int cachedCount;
    // binder -> first view type reserved for it
    private HashMap<ConfigurableListAdapter, Integer> binderBaseTypes;

    private RecyclerView recyclerView;

    /**
     * Starts true so the first getItemCount computes the count; SectionDataObserver sets it again
     * on every full data change.
     */
    boolean dataChanged = true;

    private boolean loadMoreRefresh = false;

    private boolean loadMoreEnabled = false;

    /**
     * Set while a load-more request is outstanding, so that repeated binds of the footer do not
     * call the listener twice.
     */
    private boolean loadingMore = false;

    /*package*/ LoadMoreListener loadMoreListener;

    /*package*/ LoadMoreFooterState loadMoreState = new DefaultLoadMoreFooterState();

    /*package*/ int loadMorePosition = -10;

    /**
     * Row range of each section, with an inclusive lower and exclusive upper bound. It is rebuilt
     * only in getItemCount, so getItemViewType relies on that having run since the last data
     * change.
     */
    private HashMap<ValueRange<Integer>, ConfigurableListAdapter> sectionRanges = new HashMap<>();

    public SectionMultiTypeAdapter(@NonNull List<?> dataList, RecyclerView recyclerView) {
        super(dataList);
        binderBaseTypes = new HashMap<>();
        this.recyclerView = recyclerView;
        // The adapter observes itself, so notifyDataSetChanged, including the call in setData,
        // invalidates the cached count.
        registerAdapterDataObserver(new SectionDataObserver(this));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemViewHolder((CommonViewHolder2) holder, position, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Hide existed load more footer
     */
    public final void setLoadMoreEnd() {
        // Sets state 4 and clears the footer flags, then rebinds the footer row so that it shows
        // the ended state.
        if (shouldShowLoadMore() != 0) {
            loadingMore = false;
            loadMoreRefresh = false;
            loadMoreState.hasFooter = false;//load ended, hide the footer
            loadMoreState.state = 4;
            notifyItemChanged(loadMorePosition);
        }
    }

    /**
     * Bind the new Viewhodler to impl class
     */
    @Override
    public final void bindItemViewHolder(CommonViewHolder2 holder, int position, List<Object> payloads) {
        // state 1: waiting for a request, 2: loading
        if (shouldShowLoadMore() != 0 && position == loadMorePosition
                && (loadMoreState.state == 1)) {
            // Binding the waiting footer is what triggers loading. The state moves to 2, and the
            // listener is called at most once until showLoadMore, setData, setLoadMoreEnd or a new
            // listener clears loadingMore.
            loadMoreState.state = 2;
            if (!loadingMore) {
                loadingMore = true;
                if (recyclerView != null) {
                    // Deferring the call through post keeps a listener that changes the data from
                    // notifying the adapter while RecyclerView is still binding.
                    recyclerView.post(
                            new LoadMoreRunnable2(this));//request after the current bind
                } else {//not attached to a RecyclerView, request right away
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        }

        if (loadMorePosition == position) {
            loadMoreState.bindFooter(holder);
        } else {
            List<?> data = this.dataList;
            if (ListUtil.isEmpty(data)) return;

            // base is the first row of the current section; sections are walked in data order,
            // adding each section's row count, until one contains position.
            int base = 0;
            for (int i = 0; i < data.size(); i++) {

                Object item = data.get(i);
                Class<?> clz = item.getClass();
                int type = this.binderRegistry.getViewType(clz);
                ConfigurableListAdapter binder = (ConfigurableListAdapter) this.binderRegistry.getBinder(type);
                // The binder is looked up by class and may serve several items, so its item is set
                // before its row count is read.
                binder.item = item;
                int elementCount = binder.getSectionItemCount();
                if (position >= base && position <= base + elementCount - 1) {
                    /* header and footer rows are not bound here */
                    if (!(binder.hasHeader && position == base) && !(binder.hasFooter
                            && position == base + elementCount - 1)) {
                        // For example, a section at base 5 with a header and a footer and a count
                        // of 4 covers rows 5 to 8; row 6 becomes 6 - 1 - 5 = 0, the first content
                        // row.
                        if (binder.hasHeader) {
                            //skip the header row
                            position -= 1;
                        }
                        binder.onBindSectionViewHolder(holder, position - base);
                    }
                    break;
                }
                base += elementCount;
            }
        }
    }

    /**
     * Create new ViewHolder instance for impl class
     */
    @Override
    public final CommonViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder2 holder = null;
        // 1024 is the type that getItemViewType returns for positions outside every section range,
        // that is, the load-more footer.
        if (viewType == 1024) {
            holder =
                    new CommonViewHolder2(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false));
            holder.itemView.setOnClickListener(new LoadMoreClickListener(this));
        } else {
            for (Iterator<Map.Entry<ConfigurableListAdapter, Integer>> iterator = binderBaseTypes.entrySet()
                    .iterator(); iterator.hasNext(); ) {
                Map.Entry<ConfigurableListAdapter, Integer> entry = iterator.next();
                // Finds the binder whose block of six types contains viewType; the offset from the
                // block's start says which layout to inflate.
                if (viewType >= entry.getValue() && viewType < entry.getValue() + 6) {
                    ConfigurableListAdapter binder = entry.getKey();
                    switch (viewType - entry.getValue()) {
                        case 0://header
                        {
                            int itemResId = binder.headerResId;
                            if (itemResId == 0) {
                                throw new NullPointerException("Missing 'header' resource id");
                            }
                            holder =
                                    new CommonViewHolder2(
                                            LayoutInflater.from(parent.getContext()).inflate(itemResId, parent, false));
                            break;
                        }
                        case 1://footer
                        {
                            int itemResId = binder.footerResId;
                            if (itemResId == 0) {
                                throw new NullPointerException("Missing 'footer' resource id");
                            }
                            holder =
                                    new CommonViewHolder2(
                                            LayoutInflater.from(parent.getContext()).inflate(itemResId, parent, false));

                            break;
                        }
                        case 2://item
                        {
                            int itemResId = binder.itemResId;
                            if (itemResId == 0) {
                                throw new NullPointerException("Missing 'item' resource id");
                            }
                            holder =
                                    new CommonViewHolder2(
                                            LayoutInflater.from(parent.getContext()).inflate(itemResId, parent, false));
                            break;
                        }
                        // Offsets 3 to 5 are reserved but have no layout.
                        default:
                            throw new IllegalArgumentException("Invalid viewType");
                    }
                    break;
                }
            }
        }
        // Null when viewType falls in no registered binder's block.
        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        Iterator<Map.Entry<ValueRange<Integer>, ConfigurableListAdapter>> iterator =
                sectionRanges.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ValueRange<Integer>, ConfigurableListAdapter> entry = iterator.next();
            ValueRange<Integer> key = entry.getKey();
            Integer boxedPosition = position;
            if (boxedPosition == null) {
                throw new IllegalArgumentException("value must not be null");
            }
            // lower bound inclusive, upper bound exclusive
            if (boxedPosition.compareTo(key.lower) >= 0 && boxedPosition.compareTo(key.upper) < 0) {
                ConfigurableListAdapter value = entry.getValue();
                // The first row of the range is the header, the last row is the footer, and every
                // other row gets the item type; for a binder with base type 6, that gives 6, 7 or
                // 8.
                int type = binderBaseTypes.get(value);
                if (value.hasHeader && position == key.lower) {//head
                    return type;
                } else if (value.hasFooter && position == key.upper - 1) {//footer
                    return type + 1;
                } else {
                    return type + 2;
                }
            }
        }
        //load more footer
        return 1024;
    }

    @Override
    public final <T> void registerBinder(@NonNull Class<? extends T> clz,
            @NonNull BaseRecyclerAdapter<T, ?> binder) {
        // Besides the registry entry, the binder gets a back-reference to this adapter and the
        // next block of six view types.
        if (binder instanceof ConfigurableListAdapter) {
            super.registerBinder(clz, binder);
            binder.adapter = this;
            binderBaseTypes.put((ConfigurableListAdapter) binder, nextBinderType);
            nextBinderType += 6;
        } else {
            throw new IllegalArgumentException("SectionMultiTypeAdapter can only regist with SectionBinder");
        }
    }

    /**
     * Setup listener
     */
    public final void setLoadMoreListener(LoadMoreListener listener) {
        // Setting an equal listener again keeps the current load state; a different one enables
        // the footer and clears any pending-request flag.
        if (loadMoreListener == null || !loadMoreListener.equals(listener)) {
            loadMoreListener = listener;
            loadMoreRefresh = true;
            loadMoreEnabled = true;
            loadingMore = false;
        }
    }

    public final void showLoadMore() {
        if (shouldShowLoadMore() != 0) {
            // Moves the footer back to waiting and rebinds it, so that its next bind issues a new
            // request.
            loadMoreState.state = 1;
            notifyItemChanged(loadMorePosition);
            loadingMore = false;
            loadMoreRefresh = true;
        }
    }

    @Override
    public final void setData(List<?> data) {
        this.dataList = data;
        // With a listener set, new data re-arms the footer in the waiting state so that a fresh
        // load can be triggered.
        if (loadMoreListener != null) {
            loadMoreRefresh = true;
            loadMoreEnabled = true;
            loadingMore = false;
            loadMoreState.state = 1;
        }
        //the item count is recomputed once the data observer marks the data as changed
        notifyDataSetChanged();
    }

    /* hook section size for alignment with data */
    @Override
    public final int getItemCount() {
        if (!dataChanged) {
            return cachedCount;
        }
        //Computing the size of data set
        dataChanged = false;
        int counter = 0;
        List<?> data = this.dataList;

        if (data != null) {
            sectionRanges.clear();
            for (int i = 0; i < data.size(); i++) {

                Object item = data.get(i);
                Class<?> clz = item.getClass();
                int typ = this.binderRegistry.getViewType(clz);
                ConfigurableListAdapter binder = (ConfigurableListAdapter) this.binderRegistry.getBinder(typ);
                binder.item = item;
                // For example, two sections of 3 and 5 rows get the ranges [0,3) and [3,8); with
                // the footer shown, the count is 9 and loadMorePosition is 8.
                sectionRanges.put(new ValueRange<>(counter, counter + binder.getSectionItemCount()), binder);
                counter += binder.getSectionItemCount();
            }

            //load more footer
            if (counter > 0 && this.loadMoreEnabled) {
                int editionalHeight = shouldShowLoadMore();
                counter += editionalHeight;
                if (editionalHeight == 1) {
                    loadMorePosition = counter - 1;
                }
            }
            cachedCount = counter;
        }

        return counter;
    }

    /** @return 1 show footer, otherwise 0 */
    private int shouldShowLoadMore() {
        return loadMoreListener != null && loadMoreEnabled && (loadMoreRefresh || !loadMoreState.hasFooter)
                && !ListUtil.isEmpty(this.dataList) ? 1 : 0;
    }
}
