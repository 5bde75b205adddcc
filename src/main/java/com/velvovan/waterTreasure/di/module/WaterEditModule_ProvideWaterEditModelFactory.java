/*
 * Builds the WaterEditContract.Model for injection. get() pulls a WaterEditModel from the stored
 * provider, runs it through the module's provide method, and throws a NullPointerException with
 * the given message on a null result. create() and the constructor only store their arguments. The
 * static proxy method does the same check on a model supplied directly.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.WaterEditContract;
import com.velvovan.waterTreasure.mvp.model.WaterEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaterEditModule_ProvideWaterEditModelFactory
        implements Factory<WaterEditContract.Model> {
    private final WaterEditModule module;

    private final Provider<WaterEditModel> modelProvider;

    public WaterEditModule_ProvideWaterEditModelFactory(
            WaterEditModule module, Provider<WaterEditModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public WaterEditContract.Model get() {
        // The provider is asked on every call, so reuse of one model depends on that provider's
        // scoping.
        return Preconditions.checkNotNull(
                module.provideWaterEditModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WaterEditModule_ProvideWaterEditModelFactory create(
            WaterEditModule module, Provider<WaterEditModel> modelProvider) {
        return new WaterEditModule_ProvideWaterEditModelFactory(module, modelProvider);
    }

    public static WaterEditContract.Model proxyProvideWaterEditModel(
            WaterEditModule instance, WaterEditModel model) {
        return Preconditions.checkNotNull(
                instance.provideWaterEditModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
