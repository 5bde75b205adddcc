/*
 * Supplies the ImageContract.Model binding. Each get() call takes an ImageModel from the injected
 * provider, passes it to ImageModule.provideImageModel and returns the result. A null result from
 * the module throws right away instead of reaching the code being injected. The static proxy
 * applies the same module call and null check to a model the caller already holds.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageContract;
import com.velvovan.waterTreasure.mvp.model.ImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideImageModelFactory implements Factory<ImageContract.Model> {
  private final ImageModule module;

  /**
   * Consulted on every get() call, so this factory holds no ImageModel of its own between calls.
   */
  private final Provider<ImageModel> modelProvider;

  public ImageModule_ProvideImageModelFactory(
      ImageModule module, Provider<ImageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageContract.Model get() {
    // The provider runs before the module method; a null result raises NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideImageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageModule_ProvideImageModelFactory create(
      ImageModule module, Provider<ImageModel> modelProvider) {
    return new ImageModule_ProvideImageModelFactory(module, modelProvider);
  }

  public static ImageContract.Model proxyProvideImageModel(
      ImageModule instance, ImageModel model) {
    return Preconditions.checkNotNull(
        instance.provideImageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
