/*
 * Implements Dagger's Factory for ImageBeautifyContract.Model by taking an ImageBeautifyModel from
 * modelProvider and returning whatever ImageBeautifyModule.provideImageBeautifyModel makes of it,
 * with a null result rejected.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageBeautifyContract;
import com.velvovan.waterTreasure.mvp.model.ImageBeautifyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageBeautifyModule_ProvideImageBeautifyModelFactory implements Factory<ImageBeautifyContract.Model> {
  private final ImageBeautifyModule module;

  /**
   * Held rather than a model instance, so each get requests a fresh value and the provider alone
   * decides whether it repeats.
   */
  private final Provider<ImageBeautifyModel> modelProvider;

  public ImageBeautifyModule_ProvideImageBeautifyModelFactory(ImageBeautifyModule module,
      Provider<ImageBeautifyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageBeautifyContract.Model get() {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null; otherwise it returns the value unchanged.
    return Preconditions.checkNotNull(module.provideImageBeautifyModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageBeautifyModule_ProvideImageBeautifyModelFactory create(
      ImageBeautifyModule module, Provider<ImageBeautifyModel> modelProvider) {
    return new ImageBeautifyModule_ProvideImageBeautifyModelFactory(module, modelProvider);
  }

  public static ImageBeautifyContract.Model proxyProvideImageBeautifyModel(
      ImageBeautifyModule instance, ImageBeautifyModel model) {
    return Preconditions.checkNotNull(instance.provideImageBeautifyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
