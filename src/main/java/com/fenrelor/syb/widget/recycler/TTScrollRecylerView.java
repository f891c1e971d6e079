package com.fenrelor.syb.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Horizontal list nested in a vertical one: while the user drags it, the parents do not take the
 * gesture over.
 */
public class TTScrollRecylerView extends TTRecyclerView {

    public TTScrollRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getScrollState() == SCROLL_STATE_DRAGGING) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(e);
    }
}
