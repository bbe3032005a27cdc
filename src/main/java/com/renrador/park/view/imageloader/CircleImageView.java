package com.renrador.park.view.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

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
     * Shows the picture at url, kept in dirPath once fetched; refresh fetches it again even when
     * it is kept. An empty url leaves the picture as it is.
     */
    public void loadImage(final String url, String dirPath, final boolean refresh) {
        if (url == null || url.isEmpty()) {
            return;
        }
        final File file = new File(dirPath, "avatar_" + Integer.toHexString(url.hashCode()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (refresh || !file.exists()) {
                    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } catch (IOException e) {
                        file.delete();
                        return;
                    }
                }
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }
}
