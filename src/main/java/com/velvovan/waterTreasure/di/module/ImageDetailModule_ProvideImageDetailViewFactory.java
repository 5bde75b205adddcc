/*
 * Makes the view held by an ImageDetailModule available as a Dagger Factory; get and the static
 * proxy both go through provideImageDetailView.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageDetailModule_ProvideImageDetailViewFactory implements Factory<ImageDetailContract.View> {
  /**
   * Fixed at construction; every get reads from it.
   */
  private final ImageDetailModule module;

  public ImageDetailModule_ProvideImageDetailViewFactory(ImageDetailModule module) {
    this.module = module;
  }

  @Override
  public ImageDetailContract.View get() {
    // Returns the module's stored view on every call; a module constructed with null fails here
    // with NullPointerException and the message shown.
    return Preconditions.checkNotNull(module.provideImageDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageDetailModule_ProvideImageDetailViewFactory create(ImageDetailModule module) {
    return new ImageDetailModule_ProvideImageDetailViewFactory(module);
  }

  public static ImageDetailContract.View proxyProvideImageDetailView(ImageDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideImageDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
