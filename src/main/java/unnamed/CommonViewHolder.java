/*
 * Wraps a list item's root view and caches its children by id in a SparseArray, so repeated
 * lookups skip findViewById. Each setter fetches a child through getView(), applies one property
 * and returns the holder for chaining.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

/**
 * 通用viewholder类。保存一个SparseArray，作为findViewById中元素的缓存。
 * 提供通过view id获取某一个View的方法getView()；
 * 提供通过view id来一步设置view的辅助方法setSelected2(),...。
 */
public final class CommonViewHolder implements ViewFinder {
    private Context context;
    private SparseArray<View> views;
    public View itemView;

    public CommonViewHolder(Context context, View view) {
        this.context = context;
        this.views = new SparseArray<>();
        this.itemView = view;
    }

    /**
     * The cast is unchecked, so requesting the wrong view type fails with ClassCastException at
     * the caller's assignment. An id that is not found stores null, so later calls search again.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Always targets the fixed tip_view child, not a caller-given id.
     */
    public final CommonViewHolder setSelected2(boolean selected) {
        getView(R.id.tip_view).setSelected(selected);
        return this;
    }

    /**
     * The view for viewId must be a TextView, otherwise the cast throws.
     */
    public final CommonViewHolder setText2(int viewId, String info) {
        ((TextView) getView(viewId)).setText(info);
        return this;
    }

    public final CommonViewHolder setTextColor2(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    /**
     * Hidden views use GONE, so they also give up their layout space.
     */
    public final CommonViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public final CommonViewHolder setTag2(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public final CommonViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Enables or disables the whole item.
     */
    public final CommonViewHolder setEnabled(boolean enabled) {
        itemView.setEnabled(enabled);
        return this;
    }
}
