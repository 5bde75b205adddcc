package com.velvovan.waterTreasure.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's start: ARouter, and the app's route tables. ARouter finds route tables by scanning the
 * installed dex files, which a host such as Robolectric does not have, so the root table is loaded
 * by its name and each of its groups is handed to ARouter.
 */
public class AppLifecyclesImpl implements com.jess.arms.base.delegate.AppLifecycles {
    private static final String ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        ARouter.init(application);
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) Class.forName(ROUTE_ROOT).newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            Log.e("AppLifecyclesImpl", "route tables not loaded", e);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
