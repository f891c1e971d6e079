/*
 * A RecyclerView whose touch interception, when nestHVComfortEnabled is true (the default), tracks
 * the active pointer's down position itself. It lets super see a move only once the move passes
 * the touch slop on an axis the layout manager can scroll. This leaves gestures on the other axis
 * to child views. Vertical fling velocity is always scaled by flingScale, and item animations are
 * switched off after inflation. On attach and detach, the call is forwarded to every binder of a
 * BaseRecyclerAdapter2's registry.
 */
package com.fenrelor.syb.widget.recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseRecyclerAdapter2;
import unnamed.BinderRegistry;

public class TTRecyclerView extends RecyclerView {

    /**
     * -1 means no pointer is tracked yet. It is set on down and replaced on pointer down or when
     * the active pointer lifts.
     */
    private int activePointerId = -1;
    /**
     * The rounded origin of the active pointer, reset whenever the active pointer changes.
     */
    private int downX, downY;

    /**
     * Applied only to vertical velocity. A fling at 1000 px/s becomes 800.
     */
    private float flingScale = 0.8f;
    private boolean nestHVComfortEnabled = true;
    /**
     * Compared against move distance. It starts at the default slop and is kept in step by
     * setScrollingTouchSlop.
     */
    private int scaledTouchSlop;


    public TTRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public TTRecyclerView(Context context) {
        this(context, null);
    }

    public TTRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // A null item animator makes adapter changes apply without animations.
        setItemAnimator(null);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // Super is called either way. Only with the feature on is the local slop refreshed, and
        // slop constants other than the two handled ones leave it unchanged.
        if (!nestHVComfortEnabled) {
            super.setScrollingTouchSlop(slopConstant);
        } else {
            super.setScrollingTouchSlop(slopConstant);

            final ViewConfiguration vc = ViewConfiguration.get(getContext());
            switch (slopConstant) {
                case TOUCH_SLOP_DEFAULT:
                    scaledTouchSlop = vc.getScaledTouchSlop();
                    break;
                case TOUCH_SLOP_PAGING:
                    scaledTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                    break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!nestHVComfortEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        final int action = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before the cast rounds non-negative coordinates to the nearest pixel:
                // 10.6 becomes 11.
                downX = (int) (ev.getX() + 0.5f);
                downY = (int) (ev.getY() + 0.5f);
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly pressed finger becomes the active pointer, and its position becomes the
                // new origin.
                activePointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                downX = (int) (MotionEventCompat.getX(ev, actionIndex) + 0.5f);
                downY = (int) (MotionEventCompat.getY(ev, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_MOVE:
                final int witch = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // The tracked pointer is absent from this event, so the event is not intercepted.
                if (witch < 0) {
                    return false;
                }
                final int x = (int) (MotionEventCompat.getX(ev, witch) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(ev, witch) + 0.5f);

                //拖动中直接交给父类处理
                if (getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Once dragging has started, super keeps control of the gesture.
                    return super.onInterceptTouchEvent(ev);
                }

                final int dx = x - downX;
                final int dy = y - downY;

                // A horizontal start needs |dx| over the slop, and either |dx| >= |dy| or a layout
                // that also scrolls vertically. A vertical start mirrors this. With slop 8 on a
                // vertical-only list, dx=30, dy=10 starts nothing, so a horizontal child keeps the
                // gesture. With dx=5, dy=12, a vertical drag starts.
                final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                //判断是否可以横向滑动
                boolean startScroll = canScrollHorizontally && Math.abs(dx) > scaledTouchSlop && (Math.abs(dx) >= Math.abs(dy)
                        || canScrollVertically);

                //判断是否可以纵向滑动
                startScroll = (canScrollVertically && Math.abs(dy) > scaledTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally))
                        || startScroll;

                if (startScroll) {
                    return super.onInterceptTouchEvent(ev);
                }

                // The move is below the slop or on the wrong axis, so super is not shown it and
                // children keep the event.
                return false;

            case MotionEventCompat.ACTION_POINTER_UP:
                if (MotionEventCompat.getPointerId(ev, actionIndex) == activePointerId) {
                    // When the active finger lifts, the other of the first two pointers takes
                    // over. Its position restarts the slop measurement.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(ev, newIndex);
                    downX = (int) (MotionEventCompat.getX(ev, newIndex) + 0.5f);
                    downY = (int) (MotionEventCompat.getY(ev, newIndex) + 0.5f);
                }
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The scaled vertical velocity is truncated toward zero; horizontal velocity passes
        // through unchanged.
        return super.fling(velocityX, (int) (velocityY * flingScale));
    }


    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    //不支持设置空view
    public void setEmptyView(View view) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only BaseRecyclerAdapter2 exposes a binder registry. Each non-null binder is notified in
        // index order.
        if (getAdapter() != null && getAdapter() instanceof BaseRecyclerAdapter2) {

            BinderRegistry binderRegistry = ((BaseRecyclerAdapter2) getAdapter()).getBinderRegistry();

            for (int i = 0; i < binderRegistry.getBinderCount(); i++) {
                BaseRecyclerAdapter binder = binderRegistry.getBinder(i);
                if (binder != null) {
                    binder.onAttachedToWindow();
                }
            }

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Binders are notified after super has detached the view.
        if (getAdapter() != null && getAdapter() instanceof BaseRecyclerAdapter2) {

            BinderRegistry binderRegistry = ((BaseRecyclerAdapter2) getAdapter()).getBinderRegistry();

            for (int i = 0; i < binderRegistry.getBinderCount(); i++) {
                BaseRecyclerAdapter binder = binderRegistry.getBinder(i);
                if (binder != null) {
                    binder.onDetachedFromWindow();
                }
            }

        }
    }

    /**
     * When false, interception and slop updates fall back to RecyclerView's own behaviour. Fling
     * scaling still applies.
     */
    public void setNestHVComfortEnable(boolean enable) {
        this.nestHVComfortEnabled = enable;
    }
}
