/*
 * Dagger factory that hands out the View stored in a DynamicStickerDetailModule, throwing
 * NullPointerException rather than returning null.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.DynamicStickerDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicStickerDetailModule_ProvideDynamicStickerDetailViewFactory implements Factory<DynamicStickerDetailContract.View> {
  private final DynamicStickerDetailModule module;

  public DynamicStickerDetailModule_ProvideDynamicStickerDetailViewFactory(DynamicStickerDetailModule module) {
    this.module = module;
  }

  @Override
  public DynamicStickerDetailContract.View get() {
    // Each call returns the same object, because the module only reads a field set once in its
    // constructor.
    return Preconditions.checkNotNull(module.provideDynamicStickerDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, without checking the module.
   */
  public static DynamicStickerDetailModule_ProvideDynamicStickerDetailViewFactory create(
      DynamicStickerDetailModule module) {
    return new DynamicStickerDetailModule_ProvideDynamicStickerDetailViewFactory(module);
  }

  /**
   * Static form for callers that already hold the module instance.
   */
  public static DynamicStickerDetailContract.View proxyProvideDynamicStickerDetailView(
      DynamicStickerDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideDynamicStickerDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
