/*
 * Supplies ImageOutContract.Model. Each get() call pulls an ImageOutModel from the provider and
 * hands it to ImageOutModule.provideImageOutModel, which returns it as the contract type. A null
 * return throws NullPointerException with a fixed message. The static proxy runs the same module
 * call and check on a model the caller already holds.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageOutContract;
import com.velvovan.waterTreasure.mvp.model.ImageOutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageOutModule_ProvideImageOutModelFactory
    implements Factory<ImageOutContract.Model> {
  private final ImageOutModule module;

  /**
   * Invoked afresh on each get(); this factory caches nothing between calls.
   */
  private final Provider<ImageOutModel> modelProvider;

  public ImageOutModule_ProvideImageOutModelFactory(
      ImageOutModule module, Provider<ImageOutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageOutContract.Model get() {
    // The provider is called first, so a failure while building the model surfaces before the
    // module method runs.
    return Preconditions.checkNotNull(
        module.provideImageOutModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageOutModule_ProvideImageOutModelFactory create(
      ImageOutModule module, Provider<ImageOutModel> modelProvider) {
    return new ImageOutModule_ProvideImageOutModelFactory(module, modelProvider);
  }

  public static ImageOutContract.Model proxyProvideImageOutModel(
      ImageOutModule instance, ImageOutModel model) {
    return Preconditions.checkNotNull(
        instance.provideImageOutModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
