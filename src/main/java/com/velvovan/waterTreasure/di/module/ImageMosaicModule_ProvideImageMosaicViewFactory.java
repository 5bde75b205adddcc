/*
 * Supplies ImageMosaicContract.View by returning whatever ImageMosaicModule.provideImageMosaicView
 * gives, which is the view stored in that module's constructor. A null view throws
 * NullPointerException here.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageMosaicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageMosaicModule_ProvideImageMosaicViewFactory
    implements Factory<ImageMosaicContract.View> {
  private final ImageMosaicModule module;

  public ImageMosaicModule_ProvideImageMosaicViewFactory(ImageMosaicModule module) {
    this.module = module;
  }

  @Override
  public ImageMosaicContract.View get() {
    // This is where a module built with a null view first fails, on the first call to get().
    return Preconditions.checkNotNull(
        module.provideImageMosaicView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageMosaicModule_ProvideImageMosaicViewFactory create(ImageMosaicModule module) {
    return new ImageMosaicModule_ProvideImageMosaicViewFactory(module);
  }

  public static ImageMosaicContract.View proxyProvideImageMosaicView(ImageMosaicModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageMosaicView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
