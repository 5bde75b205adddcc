/*
 * Supplies ImageOutContract.View from ImageOutModule.provideImageOutView, which returns the view
 * given to the module's constructor. A null view makes get() throw NullPointerException instead of
 * returning.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageOutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageOutModule_ProvideImageOutViewFactory
    implements Factory<ImageOutContract.View> {
  private final ImageOutModule module;

  public ImageOutModule_ProvideImageOutViewFactory(ImageOutModule module) {
    this.module = module;
  }

  @Override
  public ImageOutContract.View get() {
    return Preconditions.checkNotNull(
        module.provideImageOutView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageOutModule_ProvideImageOutViewFactory create(ImageOutModule module) {
    return new ImageOutModule_ProvideImageOutViewFactory(module);
  }

  /**
   * For callers holding an ImageOutModule directly: the same call and null check as get(), without
   * building a factory.
   */
  public static ImageOutContract.View proxyProvideImageOutView(ImageOutModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageOutView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
