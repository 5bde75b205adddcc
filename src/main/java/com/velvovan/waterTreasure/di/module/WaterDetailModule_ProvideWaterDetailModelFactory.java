/*
 * Builds the WaterDetailContract.Model for injection. get() asks the stored provider for a
 * WaterDetailModel and passes it through the module's provide method. A null result is rejected
 * with a NullPointerException carrying the given message. create() and the constructor only store
 * the module and provider. The static proxy method makes the same call on a model passed in
 * directly, with no provider involved.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.WaterDetailContract;
import com.velvovan.waterTreasure.mvp.model.WaterDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaterDetailModule_ProvideWaterDetailModelFactory
        implements Factory<WaterDetailContract.Model> {
    private final WaterDetailModule module;

    private final Provider<WaterDetailModel> modelProvider;

    public WaterDetailModule_ProvideWaterDetailModelFactory(
            WaterDetailModule module, Provider<WaterDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public WaterDetailContract.Model get() {
        // The provider is queried on every get(), so whether one model instance is reused depends
        // on how that provider is scoped.
        return Preconditions.checkNotNull(
                module.provideWaterDetailModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WaterDetailModule_ProvideWaterDetailModelFactory create(
            WaterDetailModule module, Provider<WaterDetailModel> modelProvider) {
        return new WaterDetailModule_ProvideWaterDetailModelFactory(module, modelProvider);
    }

    public static WaterDetailContract.Model proxyProvideWaterDetailModel(
            WaterDetailModule instance, WaterDetailModel model) {
        return Preconditions.checkNotNull(
                instance.provideWaterDetailModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
