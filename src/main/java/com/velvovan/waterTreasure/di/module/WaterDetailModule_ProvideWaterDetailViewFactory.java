/*
 * Hands out the view held by a WaterDetailModule. get() and the static proxy method both call the
 * module's provide method and throw a NullPointerException with the given message if the stored
 * view is null. create() only wraps a module.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.WaterDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterDetailModule_ProvideWaterDetailViewFactory
        implements Factory<WaterDetailContract.View> {
    private final WaterDetailModule module;

    public WaterDetailModule_ProvideWaterDetailViewFactory(WaterDetailModule module) {
        this.module = module;
    }

    @Override
    public WaterDetailContract.View get() {
        // The module returns its field, so every call yields the same view object that was given
        // to the module's constructor.
        return Preconditions.checkNotNull(
                module.provideWaterDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WaterDetailModule_ProvideWaterDetailViewFactory create(WaterDetailModule module) {
        return new WaterDetailModule_ProvideWaterDetailViewFactory(module);
    }

    public static WaterDetailContract.View proxyProvideWaterDetailView(WaterDetailModule instance) {
        return Preconditions.checkNotNull(
                instance.provideWaterDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
