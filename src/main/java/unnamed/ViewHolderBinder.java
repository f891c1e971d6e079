/*
 * Pairs a layout resource id with a data list; subclasses fill a CommonViewHolder for each
 * position's item.
 */
package unnamed;

import java.util.List;

public abstract class ViewHolderBinder<T> {
    public int layoutId;
    public List<T> data;

    public ViewHolderBinder(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(int position, T itemData, CommonViewHolder holder);
}
