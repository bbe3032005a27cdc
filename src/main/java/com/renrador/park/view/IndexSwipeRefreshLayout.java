/*
 * A pull-to-refresh layout that leaves horizontal swipes to its children. Once a move goes past
 * the touch slop mostly sideways, the layout stops intercepting for the rest of that gesture.
 * Vertical or short moves are decided by SwipeRefreshLayout as usual.
 */
package com.renrador.park.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 首页下拉刷新控件，横向滑动时不拦截事件
 *
 */
public class IndexSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean isDragging;
    private float downX;
    private float downY;
    private final int touchSlop;

    public IndexSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // touchSlop is the platform's scaled distance a finger may move before the movement counts
        // as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if(isDragging){
                    return false;
                }
                float y = event.getY();
                float x = event.getX();
                float dx = Math.abs(x - downX);
                float dy = Math.abs(y - downY);
                // With a slop of 8, moving 20 px across and 5 down marks the gesture horizontal,
                // and it is not intercepted. Moving 20 across and 30 down still goes to the
                // superclass.
                if (dx > touchSlop && dx > dy) {
                    isDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
