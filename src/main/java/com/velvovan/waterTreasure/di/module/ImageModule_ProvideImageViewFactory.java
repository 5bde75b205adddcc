/*
 * Supplies the ImageContract.View binding by calling ImageModule.provideImageView and throwing
 * NullPointerException if it returns null. The module method takes no arguments, so get() and the
 * static proxy differ only in where the module instance comes from: the stored field or the
 * caller.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModule_ProvideImageViewFactory implements Factory<ImageContract.View> {
  private final ImageModule module;

  public ImageModule_ProvideImageViewFactory(ImageModule module) {
    this.module = module;
  }

  @Override
  public ImageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideImageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageModule_ProvideImageViewFactory create(ImageModule module) {
    return new ImageModule_ProvideImageViewFactory(module);
  }

  public static ImageContract.View proxyProvideImageView(ImageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
