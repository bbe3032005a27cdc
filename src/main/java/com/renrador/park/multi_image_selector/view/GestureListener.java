/*
 * Pans the image by posting each scroll step onto the matrix it shares with the view, then
 * reapplying it; onDown returns true so the touch is claimed and scroll events follow.
 */
package com.renrador.park.multi_image_selector.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drag: moves the image with the finger.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private final GestureImageView view;

    GestureListener(GestureImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is the last position minus the current one, so negating it moves the image
        // with the finger.
        view.matrix.postTranslate(-distanceX, -distanceY);
        view.setImageMatrix(view.matrix);
        return true;
    }
}
