/*
 * Shows every item of a binder's data list as a child of this LinearLayout, with no scrolling or
 * position-based recycling. setAdapter keeps one CommonViewHolder per position in itemHolders,
 * trims extra children and holders when the data shrinks, inflates new holders when it grows, and
 * lets the binder fill each holder through convert. Children and holders line up by index as long
 * as only setAdapter adds or removes children.
 */
package com.fenrelor.syb.widget.nestlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonViewHolder;
import unnamed.ViewHolderBinder;

public class NestFullListView extends LinearLayout {
    private LayoutInflater inflater;
    private ViewHolderBinder adapter;
    private List<CommonViewHolder> itemHolders;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestFullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        itemHolders = new ArrayList<>();
    }

    public void setAdapter(ViewHolderBinder binder) {
        adapter = binder;
        if (adapter != null) {
            // Null or empty data removes every child but keeps itemHolders, so a later call reuses
            // those holders and re-adds their detached views below.
            if (adapter.data == null || adapter.data.isEmpty()) {
                removeAllViews();
            } else {
                //裁减多余的ViewHolderItem
                if (adapter.data.size() <= getChildCount()) {
                    if (adapter.data.size() < getChildCount()) {
                        // For example 5 children and 3 items: removeViews(3, 2) drops children 3
                        // and 4, and the holders are cut back to 3.
                        removeViews(adapter.data.size(), getChildCount() - adapter.data.size());

                        while (itemHolders.size() > adapter.data.size()) {
                            itemHolders.remove(itemHolders.size() - 1);
                        }
                    }
                }

                //根据data的个数生成item,如果是复用则复用之前的Item,不够则再添加一个新的
                for (int i = 0; i < adapter.data.size(); i++) {
                    CommonViewHolder viewHolder;
                    // Reuse the holder at this position when one exists, else inflate a new one
                    // without attaching it yet.
                    if (itemHolders.size() - 1 >= i) {
                        viewHolder = itemHolders.get(i);
                    } else {
                        viewHolder = new CommonViewHolder(getContext(),
                                inflater.inflate(adapter.layoutId, this, false));
                        itemHolders.add(viewHolder);
                    }

                    adapter.convert(i, adapter.data.get(i), viewHolder);

                    //条件：itemView的父布局为空
                    if (viewHolder.itemView.getParent() == null) {
                        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
                        if (params != null) {
                            addView(viewHolder.itemView, params);
                        } else {
                            addView(viewHolder.itemView, null);
                        }
                    }
                }
            }
        } else {
            // A null binder clears the views as well.
            removeAllViews();
        }
    }
}
