/*
 * Supplies the view held by a WaterListModule. get() and the static proxy method both call the
 * module's provide method and throw a NullPointerException with the given message if the stored
 * view is null. create() only wraps a module.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.WaterListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterListModule_ProvideWaterListViewFactory
        implements Factory<WaterListContract.View> {
    private final WaterListModule module;

    public WaterListModule_ProvideWaterListViewFactory(WaterListModule module) {
        this.module = module;
    }

    @Override
    public WaterListContract.View get() {
        // Every call returns the same object the module received at construction.
        return Preconditions.checkNotNull(
                module.provideWaterListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WaterListModule_ProvideWaterListViewFactory create(WaterListModule module) {
        return new WaterListModule_ProvideWaterListViewFactory(module);
    }

    public static WaterListContract.View proxyProvideWaterListView(WaterListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideWaterListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
