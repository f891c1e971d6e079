/*
 * Fills a FlowLayout with one TagView holder per adapter item and toggles a holder's checked state
 * on click. setAdapter builds each item's view through the adapter, wraps it in a TagView and
 * attaches a TagClickListener that carries the item index. handleTagClick toggles only when no
 * TagSelectPredicate is set or the predicate allows that position.
 */
package com.fenrelor.syb.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.OnSelectListener;
import unnamed.TagAdapter;
import unnamed.TagClickListener;
import unnamed.TagSelectPredicate;

/**
 * 标签流式布局：由 {@link TagAdapter} 生成每个标签，点击标签时先问
 * {@link TagSelectPredicate} 是否可选，可选则切换选中状态。
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private TagSelectPredicate onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OnSelectListener getOnSelectListener(TagFlowLayout layout) {
        // Returns null when no adapter has been set.
        return layout.tagAdapter == null ? null : layout.tagAdapter.onSelectListener;
    }

    /**
     * Toggles the tag when no predicate is set or the predicate lets the position be selected.
     */
    public static void handleTagClick(TagFlowLayout layout, TagView tagView, int position) {
        if (layout.onTagClickListener == null || layout.onTagClickListener.isSelectable(position)) {
            tagView.toggle();
        }
    }

    public void setOnTagClickListener(TagSelectPredicate listener) {
        this.onTagClickListener = listener;
    }

    /**
     * Replaces all tags by one per adapter item; a tag's margins move to its holder.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        // Views are cleared before the null check, so passing a null adapter, or one with no data
        // list, leaves the layout empty.
        removeAllViews();
        if (adapter == null || adapter.dataList == null) {
            return;
        }
        for (int i = 0; i < adapter.dataList.size(); i++) {
            View tag = adapter.getView(this, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // FlowLayout reads the margins of its direct children, which are now the holders, so
            // the tag's own margins are copied onto its holder.
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            MarginLayoutParams holderParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) params;
                holderParams.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            // The tag takes its drawable state from the holder, so a checked holder draws the tag
            // in its checked look.
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagView, holderParams);
            // The listener keeps the loop index, which matches the adapter position of this item.
            tagView.setOnClickListener(new TagClickListener(this, tagView, i));
        }
    }
}
