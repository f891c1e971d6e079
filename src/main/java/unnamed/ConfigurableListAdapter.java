package unnamed;

import android.support.annotation.LayoutRes;

/**
 * 分组列表的绑定器：一个数据对象展开成一组行，可带头部和尾部，
 * 由 {@link SectionMultiTypeAdapter} 使用。
 *
 * <p>The adapter sets {@link #item} to the data object of the section before it asks for the row
 * count or binds a row.</p>
 */
public abstract class ConfigurableListAdapter extends BaseRecyclerAdapter<Object, CommonViewHolder2> {
    /**
     * The data object of the section being counted or bound.
     */
    public Object item;

    public boolean hasHeader;

    public boolean hasFooter;

    @LayoutRes
    public int headerResId;

    @LayoutRes
    public int footerResId;

    @LayoutRes
    public int itemResId;

    /**
     * A header or footer row exists when its layout is set.
     */
    public ConfigurableListAdapter(LayoutResConfig config) {
        this.headerResId = config.headerResId;
        this.footerResId = config.footerResId;
        this.itemResId = config.itemResId;
        this.hasHeader = headerResId != 0;
        this.hasFooter = footerResId != 0;
    }

    /**
     * Rows of the current section: its items plus the header and footer rows it has.
     */
    public int getSectionItemCount() {
        return getItemCount() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    /**
     * Binds item row itemPosition of the current section; header and footer rows are not bound.
     */
    public void onBindSectionViewHolder(CommonViewHolder2 holder, int itemPosition) {
        bindItem(holder, itemPosition);
    }

    /**
     * Number of item rows of the current section, without header and footer.
     */
    protected abstract int getItemCount();

    protected abstract void bindItem(CommonViewHolder2 holder, int itemPosition);
}
