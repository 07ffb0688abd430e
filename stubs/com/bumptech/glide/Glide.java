package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the Glide image loader: with(context).load(url).into(view) fetches the image over
 * HTTP and sets it on the view on the main thread. No caching, placeholders or transformations.
 */
public final class Glide {
    private static final OkHttpClient client = new OkHttpClient();
    private String url;

    /**
     * The context is ignored here; Glide ties the load to that context's lifecycle.
     */
    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public void into(final ImageView view) {
        // A null url leaves the view as it was, whereas Glide clears it.
        if (url == null) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        return;
                    }
                    final Bitmap bitmap = BitmapFactory.decodeStream(body.body().byteStream());
                    if (bitmap != null) {
                        new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
