/*
 * The property is read on every request, so setting or clearing it takes effect for the next call
 * without restarting anything.
 */
package com.velvovan.waterTreasure.app;

import androidx.annotation.NonNull;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sees every request of the app's OkHttp clients. With the system property backend.url set (for
 * example http://127.0.0.1:8045), every request goes to that server instead, with its path and
 * query kept; without it the services' addresses stand.
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    public static final String BACKEND_URL = "backend.url";

    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        String backend = System.getProperty(BACKEND_URL);
        if (backend == null) {
            return request;
        }
        // HttpUrl.get throws IllegalArgumentException when the value is not a full http or https
        // address, and port() gives the scheme's default, 80 or 443, when none is written.
        HttpUrl to = HttpUrl.get(backend);
        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return request.newBuilder().url(url).build();
    }
}
