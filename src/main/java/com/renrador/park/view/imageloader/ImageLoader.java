package com.renrador.park.view.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows pictures from URLs, each fetched once into its folder.
 */
public class ImageLoader {

    private final File dir;

    public ImageLoader(File dir) {
        this.dir = dir;
    }

    /**
     * Shows the picture at url in the view; refresh fetches it again even when it is kept. An
     * empty url leaves the view as it is.
     */
    public void load(final String url, final ImageView view, final boolean refresh) {
        if (url == null || url.isEmpty()) {
            return;
        }
        final File file = new File(dir, "img_" + Integer.toHexString(url.hashCode()));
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
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }
}
