/*
 * A RelativeLayout whose onInterceptTouchEvent always returns true. Every touch, from ACTION_DOWN
 * on, therefore goes to this layout's own handling, and its children never receive touch events.
 */
package com.renrador.park.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 拦截所有touch事件的RelativieLayout
 *
 */
public class InterceptRelativieLayout extends RelativeLayout {

    public InterceptRelativieLayout(Context context) {
        super(context);
    }

    public InterceptRelativieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativieLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
