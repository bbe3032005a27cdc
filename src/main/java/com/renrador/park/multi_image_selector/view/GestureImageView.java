/*
 * Shows an image through an explicit image matrix and passes every touch to a scale detector and a
 * gesture detector built around this view. The matrix is first set on a size change to centre the
 * drawable. Both listeners are handed this view, whose package-visible matrix and centre fields
 * hold the shared state.
 */
package com.renrador.park.multi_image_selector.view;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class GestureImageView extends ImageView {
    Matrix matrix;
    int centerX;
    int centerY;
    private int touchSlop;
    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private float scaleFactor = 1.f;


    public GestureImageView(Context context) {
        super(context);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // MATRIX scale type is what makes setImageMatrix take effect; with any other type the view
        // computes its own matrix and the centring in onSizeChanged would not apply.
        setScaleType(ScaleType.MATRIX);
        matrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetectorCompat(context, new GestureListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer centring, e.g. a 1080×1920 view with an 800×600 drawable gives a translate of
        // (140, 660); setTranslate drops any earlier scale.
        // Without a drawable yet there is nothing to centre, and only the centre is kept.
        if (w != oldw || h != oldh) {
            // centre the drawable in the view
            if (getDrawable() != null) {
                int dx = (w - getDrawable().getIntrinsicWidth()) / 2;
                int dy = (h - getDrawable().getIntrinsicHeight()) / 2;
                matrix.setTranslate(dx, dy);
                setImageMatrix(matrix);
            }

            centerX = w / 2;
            centerY = h / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees each event first; the gesture detector call sits left of the ||,
        // so it runs on every event and both detectors keep their tracking state even when one
        // consumes the event.
        boolean consumed = scaleDetector.onTouchEvent(event);
        consumed = gestureDetector.onTouchEvent(event) || consumed;
        // ImageView's own touch handling runs only when neither detector consumed the event.
        return consumed || super.onTouchEvent(event);
    }
}
