package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通用的RecyclerView viewholder。用SparseArray缓存findViewById的结果，
 * 并提供按view id设置文字、颜色、可见性、tag和点击事件的辅助方法。
 */
public class CommonViewHolder2 extends RecyclerView.ViewHolder implements ViewFinder {
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Layout params the row had before setVisibility(false) collapsed it; restored on
     * setVisibility(true).
     */
    private ViewGroup.LayoutParams shownParams;

    public CommonViewHolder2(View itemView) {
        super(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Lookups are cached per id; a missing view is looked up again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder2 setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public CommonViewHolder2 setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public CommonViewHolder2 setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * GONE, not INVISIBLE, so hidden views take no space.
     */
    public CommonViewHolder2 setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder2 setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public CommonViewHolder2 setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    /**
     * The key must be a resource id, as View.setTag(int, Object) requires.
     */
    public CommonViewHolder2 setTag(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public CommonViewHolder2 setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Shows or hides the whole row. A hidden row is GONE and its size is set to 0, so the list
     * leaves no gap for it; showing it again restores its earlier layout params.
     */
    public void setVisibility(boolean visible) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (visible) {
            itemView.setVisibility(View.VISIBLE);
            if (shownParams != null && params != null) {
                params.width = shownParams.width;
                params.height = shownParams.height;
                itemView.setLayoutParams(params);
            }
        } else {
            itemView.setVisibility(View.GONE);
            if (params != null) {
                if (shownParams == null) {
                    shownParams = new ViewGroup.LayoutParams(params.width, params.height);
                }
                params.width = 0;
                params.height = 0;
                itemView.setLayoutParams(params);
            }
        }
    }
}
