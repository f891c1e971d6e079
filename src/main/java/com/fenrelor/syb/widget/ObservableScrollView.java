/*
 * A nested scroll view that lets children keep mostly horizontal drags, and reports every vertical
 * scroll offset change to a single callback.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.IntValueCallback;

public class ObservableScrollView extends NestedScrollView{

    private IntValueCallback scrollListener = null;
    /** 按下时的坐标 */
    private float downX = 0, downY = 0;

    public void setOnScrollListener(IntValueCallback listener){

        this.scrollListener = listener;
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // The down point is kept so that later move events can compare their horizontal and
        // vertical distance from it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Example: down at (100,100) and move to (130,110) gives 30 > 10, so the gesture
                // is not intercepted and the child keeps it. Equal distances still go to super.
                if (Math.abs(x - downX) > Math.abs(y - downY)) {//如果左右滑动，
                    return false;
                }
            }
            break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener!=null) {
            // The callback gets the new top offset on both upward and downward changes; changes
            // that are only horizontal (oldt == t) are not reported.
            if (oldt < t) {
                this.scrollListener.onValue(t);
            } else if (oldt > t) {
                this.scrollListener.onValue(t);
            }
        }
    }
}
