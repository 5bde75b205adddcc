/*
 * MVPArms builds its global configuration from this module. applyOptions sets the base address,
 * the handler that sees every request and the error listener. injectAppLifecycle adds
 * AppLifecyclesImpl so its onCreate runs with the application's. No extra activity or fragment
 * callbacks are added.
 */
package com.velvovan.waterTreasure.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.velvovan.waterTreasure.mvp.model.api.Api;

import java.util.List;

/**
 * The app's MVPArms configuration, named in the manifest: the Retrofit base address, the global
 * HTTP handler, what a failed request does, and the app's own start (AppLifecyclesImpl).
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // Any failed request is only logged as a warning under the tag ResponseError with its
        // throwable; nothing here tells the user.
        builder.baseurl(Api.APP_DOMAIN)
                .globalHttpHandler(new GlobalHttpHandlerImpl())
                .responseErrorListener((ctx, t) -> Log.w("ResponseError", t));
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
