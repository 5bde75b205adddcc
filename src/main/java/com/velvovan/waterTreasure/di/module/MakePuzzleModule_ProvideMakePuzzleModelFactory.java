/*
 * Supplies MakePuzzleContract.Model by getting a MakePuzzleModel from its provider and passing it
 * through MakePuzzleModule.provideMakePuzzleModel. That method returns its argument, so the
 * binding resolves to the provider's object under the contract interface. A null result throws at
 * once. The static proxy offers the same path without the provider.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.MakePuzzleContract;
import com.velvovan.waterTreasure.mvp.model.MakePuzzleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MakePuzzleModule_ProvideMakePuzzleModelFactory
    implements Factory<MakePuzzleContract.Model> {
  private final MakePuzzleModule module;

  /**
   * Read only inside get(), once per call.
   */
  private final Provider<MakePuzzleModel> modelProvider;

  public MakePuzzleModule_ProvideMakePuzzleModelFactory(
      MakePuzzleModule module, Provider<MakePuzzleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MakePuzzleContract.Model get() {
    // A null here becomes a NullPointerException with this message, so the null never reaches the
    // injected object.
    return Preconditions.checkNotNull(
        module.provideMakePuzzleModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MakePuzzleModule_ProvideMakePuzzleModelFactory create(
      MakePuzzleModule module, Provider<MakePuzzleModel> modelProvider) {
    return new MakePuzzleModule_ProvideMakePuzzleModelFactory(module, modelProvider);
  }

  public static MakePuzzleContract.Model proxyProvideMakePuzzleModel(
      MakePuzzleModule instance, MakePuzzleModel model) {
    return Preconditions.checkNotNull(
        instance.provideMakePuzzleModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
