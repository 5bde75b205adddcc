/*
 * Supplies the DynamicStickerLibContract.View held by a DynamicStickerLibModule to Dagger. It does
 * this either through the Factory made by create and read with get, or through the static proxy on
 * a module passed in. Both paths call provideDynamicStickerLibView and reject a null result.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.DynamicStickerLibContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicStickerLibModule_ProvideDynamicStickerLibViewFactory implements Factory<DynamicStickerLibContract.View> {
  private final DynamicStickerLibModule module;

  public DynamicStickerLibModule_ProvideDynamicStickerLibViewFactory(DynamicStickerLibModule module) {
    this.module = module;
  }

  @Override
  public DynamicStickerLibContract.View get() {
    // Nothing is cached here: each call asks the module again, and a null view raises
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideDynamicStickerLibView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicStickerLibModule_ProvideDynamicStickerLibViewFactory create(
      DynamicStickerLibModule module) {
    return new DynamicStickerLibModule_ProvideDynamicStickerLibViewFactory(module);
  }

  public static DynamicStickerLibContract.View proxyProvideDynamicStickerLibView(
      DynamicStickerLibModule instance) {
    return Preconditions.checkNotNull(instance.provideDynamicStickerLibView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
