// Stand-in for Picasso's RequestCreator (not served by any registry here): resources are set at once; URLs are fetched on a
// background thread with HttpURLConnection and set on the main thread; failures are dropped.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestCreator {
    private final String path;
    private final int resourceId;

    RequestCreator(String path, int resourceId) {
        this.path = path;
        this.resourceId = resourceId;
    }

    public void into(ImageView target) {
        if (resourceId != 0) {
            target.setImageResource(resourceId);
            return;
        }
        target.setImageDrawable(null);
        if (path == null) return;
        // Unlike Picasso, nothing is cached, and an earlier request into the same view is not
        // cancelled.
        Thread fetch = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(path).openConnection();
                c.setConnectTimeout(10_000);
                c.setReadTimeout(10_000);
                try (InputStream in = c.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) new Handler(Looper.getMainLooper()).post(() -> target.setImageBitmap(bitmap));
                }
            } catch (Exception ignored) {
                // as Picasso without an error drawable: the view stays empty
            }
        }, "Picasso-stand-in");
        fetch.setDaemon(true);
        fetch.start();
    }
}
