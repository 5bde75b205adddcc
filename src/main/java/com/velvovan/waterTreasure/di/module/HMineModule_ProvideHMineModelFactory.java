/*
 * Feeds an HMineModel from the injected provider through HMineModule.provideHMineModel and returns
 * the result as HMineContract.Model, failing with NullPointerException if it is null. The create
 * method builds the factory, and the static proxy runs the same call on a model the caller
 * supplies.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.HMineContract;
import com.velvovan.waterTreasure.mvp.model.HMineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HMineModule_ProvideHMineModelFactory implements Factory<HMineContract.Model> {
  private final HMineModule module;

  private final Provider<HMineModel> modelProvider;

  public HMineModule_ProvideHMineModelFactory(HMineModule module,
      Provider<HMineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HMineContract.Model get() {
    // The provider is read before the module is called, so a failure while building HMineModel
    // surfaces here on each get.
    return Preconditions.checkNotNull(module.provideHMineModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HMineModule_ProvideHMineModelFactory create(HMineModule module,
      Provider<HMineModel> modelProvider) {
    return new HMineModule_ProvideHMineModelFactory(module, modelProvider);
  }

  public static HMineContract.Model proxyProvideHMineModel(HMineModule instance, HMineModel model) {
    return Preconditions.checkNotNull(instance.provideHMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
