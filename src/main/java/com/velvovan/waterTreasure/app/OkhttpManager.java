/*
 * A lazily made singleton holds one OkHttpClient with a 15-second connect and a 60-second read
 * timeout. downLoadFile enqueues the request on OkHttp's threads and streams the body into a .part
 * file next to the target. It then renames that file into place and posts the outcome to the main
 * thread through a main-looper Handler.
 */
package com.velvovan.waterTreasure.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * One OkHttp client for file downloads. Its requests pass through
 * GlobalHttpHandlerImpl.onHttpRequestBefore, so the backend.url setting reaches them too.
 */
public class OkhttpManager {
    /**
     * Created under the class lock in getInstance and then shared by every caller.
     */
    private static OkhttpManager sInstance;
    private final OkHttpClient mClient;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkhttpManager() {
        GlobalHttpHandlerImpl handler = new GlobalHttpHandlerImpl();
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(handler.onHttpRequestBefore(chain, chain.request())))
                .build();
    }

    public static synchronized OkhttpManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OkhttpManager();
        }
        return sInstance;
    }

    /**
     * Downloads url to destPath, creating its folder; a failed download leaves no file there.
     * The callback gets the File.
     */
    @SuppressWarnings("unchecked")
    public <T> void downLoadFile(String url, String destPath, ReqCallBack<T> callBack) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A url OkHttp cannot parse fails at once, on the caller's own thread rather than
            // through the Handler.
            callBack.onReqFailed(e.getMessage());
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> callBack.onReqFailed(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dest = new File(destPath);
                // Example: a destPath ending in mark.png is first written as mark.png.part and
                // only renamed to mark.png once the whole body is on disk.
                File part = new File(destPath + ".part");
                try (Response r = response) {
                    // A non-2xx status such as 404 reaches the callback as the message
                    // java.io.IOException: HTTP 404.
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    dest.getParentFile().mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                        sink.writeAll(r.body().source());
                    }
                    // renameTo reports failure by returning false, so it is turned into an
                    // IOException to reach the same clean-up below.
                    if (!part.renameTo(dest)) {
                        throw new IOException("cannot write " + destPath);
                    }
                    // The unchecked cast means the caller's T must be File or a supertype such as
                    // Object.
                    mHandler.post(() -> callBack.onReqSuccess((T) dest));
                } catch (IOException e) {
                    part.delete();
                    mHandler.post(() -> callBack.onReqFailed(e.toString()));
                }
            }
        });
    }
}
