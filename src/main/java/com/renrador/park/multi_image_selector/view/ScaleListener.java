/*
 * Scales the image on pinch by each step's factor about the view's centerX and centerY, changing
 * the same matrix the drag listener moves.
 */
package com.renrador.park.multi_image_selector.view;

import android.view.ScaleGestureDetector;

/**
 * Pinch: scales the image about the view's centre.
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    private final GestureImageView view;

    ScaleListener(GestureImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Factors compound: 1.1 then 1.1 gives 1.21.
        view.matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), view.centerX, view.centerY);
        view.setImageMatrix(view.matrix);
        return true;
    }
}
