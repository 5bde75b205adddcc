/*
 * Wraps ImageBeautifyModule.provideImageBeautifyView as a Dagger Factory; create builds one for a
 * module, and the static proxy reads a view from a module without building a factory.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageBeautifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageBeautifyModule_ProvideImageBeautifyViewFactory implements Factory<ImageBeautifyContract.View> {
  private final ImageBeautifyModule module;

  public ImageBeautifyModule_ProvideImageBeautifyViewFactory(ImageBeautifyModule module) {
    this.module = module;
  }

  @Override
  public ImageBeautifyContract.View get() {
    // Each call returns the view stored in the module; if it was built with null, this throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideImageBeautifyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageBeautifyModule_ProvideImageBeautifyViewFactory create(
      ImageBeautifyModule module) {
    return new ImageBeautifyModule_ProvideImageBeautifyViewFactory(module);
  }

  public static ImageBeautifyContract.View proxyProvideImageBeautifyView(
      ImageBeautifyModule instance) {
    return Preconditions.checkNotNull(instance.provideImageBeautifyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
