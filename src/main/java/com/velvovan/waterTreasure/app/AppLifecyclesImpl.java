/*
 * Acts only in onCreate. It writes ARouter's route-map cache with the three fully qualified table
 * names and the app's current version name and code, and only then calls ARouter.init. The write
 * must come first so init reads the cache rather than scanning. attachBaseContext and onTerminate
 * do nothing.
 */
package com.velvovan.waterTreasure.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.jess.arms.base.delegate.AppLifecycles;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's start: ARouter with the route tables. ARouter finds them by scanning the installed dex
 * files, which a host such as Robolectric does not have, and otherwise reads their names from its
 * route-map cache for this version; so the start writes that cache, and ARouter registers the
 * tables itself: the app's routes, and its own interceptor service and providers.
 */
public class AppLifecyclesImpl implements AppLifecycles {
    private static final String[] ROUTE_TABLES = {"ARouter$$Root$$app", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"};

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        Set<String> tables = new HashSet<>();
        for (String table : ROUTE_TABLES) {
            // Prefixing ARouter's generated-route package turns each short table name into the
            // class name the cache expects.
            tables.add(Consts.ROUTE_ROOT_PAKCAGE + "." + table);
        }
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // Storing the version name and code with the set makes the cache count as current for
            // this installed build.
            application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // The app is looking up its own package; if that fails, start-up stops with an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
