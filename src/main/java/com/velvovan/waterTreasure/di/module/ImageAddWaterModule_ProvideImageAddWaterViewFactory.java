/*
 * Exposes the view held by an ImageAddWaterModule through Dagger's Factory, and offers a static
 * proxy that reads it from any module instance passed in.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageAddWaterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageAddWaterModule_ProvideImageAddWaterViewFactory implements Factory<ImageAddWaterContract.View> {
  /**
   * Source of the view for every get.
   */
  private final ImageAddWaterModule module;

  public ImageAddWaterModule_ProvideImageAddWaterViewFactory(ImageAddWaterModule module) {
    this.module = module;
  }

  @Override
  public ImageAddWaterContract.View get() {
    // Returns the view the module was built with; a null view throws NullPointerException here
    // rather than being handed to a consumer.
    return Preconditions.checkNotNull(module.provideImageAddWaterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageAddWaterModule_ProvideImageAddWaterViewFactory create(
      ImageAddWaterModule module) {
    return new ImageAddWaterModule_ProvideImageAddWaterViewFactory(module);
  }

  public static ImageAddWaterContract.View proxyProvideImageAddWaterView(
      ImageAddWaterModule instance) {
    return Preconditions.checkNotNull(instance.provideImageAddWaterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
