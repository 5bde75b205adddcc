/*
 * Builds the WaterListContract.Model for injection. get() takes a WaterListModel from the stored
 * provider, hands it to the module's provide method, and throws a NullPointerException with the
 * given message if the result is null. create() and the constructor just store the module and
 * provider. The static proxy method applies the same check to a model passed in directly.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.WaterListContract;
import com.velvovan.waterTreasure.mvp.model.WaterListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaterListModule_ProvideWaterListModelFactory
        implements Factory<WaterListContract.Model> {
    private final WaterListModule module;

    private final Provider<WaterListModel> modelProvider;

    public WaterListModule_ProvideWaterListModelFactory(
            WaterListModule module, Provider<WaterListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public WaterListContract.Model get() {
        // A fresh provider lookup happens on each get(); sharing one model depends on the
        // provider's scope.
        return Preconditions.checkNotNull(
                module.provideWaterListModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WaterListModule_ProvideWaterListModelFactory create(
            WaterListModule module, Provider<WaterListModel> modelProvider) {
        return new WaterListModule_ProvideWaterListModelFactory(module, modelProvider);
    }

    public static WaterListContract.Model proxyProvideWaterListModel(
            WaterListModule instance, WaterListModel model) {
        return Preconditions.checkNotNull(
                instance.provideWaterListModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
