/*
 * Connects ImageAddWaterModule.provideImageAddWaterModel to Dagger's Factory interface: get
 * obtains an ImageAddWaterModel from modelProvider, passes it through the module, and checks the
 * result for null.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageAddWaterContract;
import com.velvovan.waterTreasure.mvp.model.ImageAddWaterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageAddWaterModule_ProvideImageAddWaterModelFactory implements Factory<ImageAddWaterContract.Model> {
  private final ImageAddWaterModule module;

  /**
   * Supplies the argument for provideImageAddWaterModel; asked again on every get, as this class
   * stores nothing between calls.
   */
  private final Provider<ImageAddWaterModel> modelProvider;

  public ImageAddWaterModule_ProvideImageAddWaterModelFactory(ImageAddWaterModule module,
      Provider<ImageAddWaterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageAddWaterContract.Model get() {
    return Preconditions.checkNotNull(module.provideImageAddWaterModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageAddWaterModule_ProvideImageAddWaterModelFactory create(
      ImageAddWaterModule module, Provider<ImageAddWaterModel> modelProvider) {
    return new ImageAddWaterModule_ProvideImageAddWaterModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold a model and a module; it applies the same null check
   * as get but never touches a provider.
   */
  public static ImageAddWaterContract.Model proxyProvideImageAddWaterModel(
      ImageAddWaterModule instance, ImageAddWaterModel model) {
    return Preconditions.checkNotNull(instance.provideImageAddWaterModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
