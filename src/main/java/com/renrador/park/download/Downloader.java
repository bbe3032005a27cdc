package com.renrador.park.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Copies a URL into a file, until it is done or set to stop.
 */
public class Downloader {

    /** Told the sizes as the copy goes on. */
    public interface Progress {
        void update(long downloadedSize, long totalSize);
    }

    private volatile boolean running = true;

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * @return true when the whole file was copied
     */
    public boolean download(String url, File file, Progress progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            long total = connection.getContentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            int n;
            while (running && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                progress.update(done, total);
            }
            return running;
        } finally {
            connection.disconnect();
        }
    }
}
