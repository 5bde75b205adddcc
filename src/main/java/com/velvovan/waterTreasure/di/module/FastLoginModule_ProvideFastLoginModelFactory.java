/*
 * Adapts FastLoginModule.provideFastLoginModel to Dagger's Factory: get first pulls a
 * FastLoginModel from the injected provider, passes it through the module, and rejects a null
 * result. The static proxy does the same with a model the caller already has.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.FastLoginContract;
import com.velvovan.waterTreasure.mvp.model.FastLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastLoginModule_ProvideFastLoginModelFactory implements Factory<FastLoginContract.Model> {
  private final FastLoginModule module;

  /**
   * Queried anew on every get, so whether the model instance is shared depends on the provider
   * passed in, not on this class.
   */
  private final Provider<FastLoginModel> modelProvider;

  public FastLoginModule_ProvideFastLoginModelFactory(FastLoginModule module,
      Provider<FastLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FastLoginContract.Model get() {
    return Preconditions.checkNotNull(module.provideFastLoginModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FastLoginModule_ProvideFastLoginModelFactory create(FastLoginModule module,
      Provider<FastLoginModel> modelProvider) {
    return new FastLoginModule_ProvideFastLoginModelFactory(module, modelProvider);
  }

  public static FastLoginContract.Model proxyProvideFastLoginModel(FastLoginModule instance,
      FastLoginModel model) {
    return Preconditions.checkNotNull(instance.provideFastLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
