package com.renrador.park.view.imageloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

/**
 * A round image view, such as the user's avatar, that can load its picture from a URL.
 */
public class CircleImageView extends ImageView {

    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }

    /**
     * Shows the picture at url, kept in dirPath once fetched; refresh fetches it again.
     */
    public void loadImage(String url, String dirPath, boolean refresh) {
        new ImageLoader(new File(dirPath)).load(url, this, refresh);
    }

    public void setImageUrl(String url, ImageLoader loader, boolean refresh) {
        loader.load(url, this, refresh);
    }
}
