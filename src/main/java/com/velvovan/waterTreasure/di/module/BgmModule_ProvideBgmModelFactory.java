/*
 * Dagger factory for BgmContract.Model: it fetches a BgmModel from modelProvider, routes it
 * through BgmModule.provideBgmModel and refuses a null result.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.BgmContract;
import com.velvovan.waterTreasure.mvp.model.BgmModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BgmModule_ProvideBgmModelFactory implements Factory<BgmContract.Model> {
  private final BgmModule module;

  /**
   * Supplier of the concrete BgmModel, asked again on each get().
   */
  private final Provider<BgmModel> modelProvider;

  public BgmModule_ProvideBgmModelFactory(BgmModule module, Provider<BgmModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BgmContract.Model get() {
    // Nothing is cached here; a null from the module method throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.provideBgmModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BgmModule_ProvideBgmModelFactory create(BgmModule module, Provider<BgmModel> modelProvider) {
    return new BgmModule_ProvideBgmModelFactory(module, modelProvider);
  }

  /**
   * Static variant that takes a ready model instead of a Provider and applies the same null check.
   */
  public static BgmContract.Model proxyProvideBgmModel(BgmModule instance, BgmModel model) {
    return Preconditions.checkNotNull(instance.provideBgmModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
