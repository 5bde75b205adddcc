/*
 * Wraps ForgetPsdModule.provideForgetPsdModel as a Dagger Factory: get asks modelProvider for a
 * ForgetPsdModel, hands it to the module, and throws NullPointerException with the message shown
 * if the module returns null.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ForgetPsdContract;
import com.velvovan.waterTreasure.mvp.model.ForgetPsdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPsdModule_ProvideForgetPsdModelFactory implements Factory<ForgetPsdContract.Model> {
  private final ForgetPsdModule module;

  /**
   * Read on each get; this class keeps no instance of its own, so any reuse comes from the
   * provider or the component's scope.
   */
  private final Provider<ForgetPsdModel> modelProvider;

  public ForgetPsdModule_ProvideForgetPsdModelFactory(ForgetPsdModule module,
      Provider<ForgetPsdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetPsdContract.Model get() {
    return Preconditions.checkNotNull(module.provideForgetPsdModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgetPsdModule_ProvideForgetPsdModelFactory create(ForgetPsdModule module,
      Provider<ForgetPsdModel> modelProvider) {
    return new ForgetPsdModule_ProvideForgetPsdModelFactory(module, modelProvider);
  }

  /**
   * Lets callers skip the provider and pass a model directly, with the same null check.
   */
  public static ForgetPsdContract.Model proxyProvideForgetPsdModel(ForgetPsdModule instance,
      ForgetPsdModel model) {
    return Preconditions.checkNotNull(instance.provideForgetPsdModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
