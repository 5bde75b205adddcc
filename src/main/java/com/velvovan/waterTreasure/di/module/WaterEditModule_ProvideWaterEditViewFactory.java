/*
 * Returns the view stored in a WaterEditModule. get() and the static proxy method both call the
 * module's provide method and throw a NullPointerException with the given message when that view
 * is null. create() only wraps a module.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.WaterEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterEditModule_ProvideWaterEditViewFactory
        implements Factory<WaterEditContract.View> {
    private final WaterEditModule module;

    public WaterEditModule_ProvideWaterEditViewFactory(WaterEditModule module) {
        this.module = module;
    }

    @Override
    public WaterEditContract.View get() {
        // Each call returns the same object the module was constructed with.
        return Preconditions.checkNotNull(
                module.provideWaterEditView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WaterEditModule_ProvideWaterEditViewFactory create(WaterEditModule module) {
        return new WaterEditModule_ProvideWaterEditViewFactory(module);
    }

    public static WaterEditContract.View proxyProvideWaterEditView(WaterEditModule instance) {
        return Preconditions.checkNotNull(
                instance.provideWaterEditView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
