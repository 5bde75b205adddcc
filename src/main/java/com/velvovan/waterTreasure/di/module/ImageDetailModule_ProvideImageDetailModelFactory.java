/*
 * Supplies ImageDetailContract.Model to Dagger by pulling an ImageDetailModel from modelProvider
 * and passing it through ImageDetailModule.provideImageDetailModel; a null result makes
 * checkNotNull throw NullPointerException.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageDetailContract;
import com.velvovan.waterTreasure.mvp.model.ImageDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageDetailModule_ProvideImageDetailModelFactory implements Factory<ImageDetailContract.Model> {
  private final ImageDetailModule module;

  /**
   * Consulted on every get, since the factory holds no instance; sharing across calls depends on
   * this provider or on the scope applied by the component.
   */
  private final Provider<ImageDetailModel> modelProvider;

  public ImageDetailModule_ProvideImageDetailModelFactory(ImageDetailModule module,
      Provider<ImageDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageDetailContract.Model get() {
    return Preconditions.checkNotNull(module.provideImageDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageDetailModule_ProvideImageDetailModelFactory create(ImageDetailModule module,
      Provider<ImageDetailModel> modelProvider) {
    return new ImageDetailModule_ProvideImageDetailModelFactory(module, modelProvider);
  }

  /**
   * Same conversion and null check as get, but for a model already in hand, so no provider is
   * needed.
   */
  public static ImageDetailContract.Model proxyProvideImageDetailModel(ImageDetailModule instance,
      ImageDetailModel model) {
    return Preconditions.checkNotNull(instance.provideImageDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
