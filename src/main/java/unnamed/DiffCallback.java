/*
 * Adapts DiffUtil's position-based callback to item comparisons. The caller sets the two public
 * lists before the diff runs, and the sizes count a null list as empty. Each position pair is
 * looked up and passed to the subclass's item-level checks.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * 列表差量刷新的比较回调：比较 oldList 和 newList 中的元素。
 *
 * @param <T> the item type of both lists
 */
public abstract class DiffCallback<T> extends DiffUtil.Callback {
    public List<T> oldList;
    public List<T> newList;

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);
}
