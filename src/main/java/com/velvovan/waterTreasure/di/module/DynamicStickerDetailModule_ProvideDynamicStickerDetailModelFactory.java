/*
 * Dagger factory for DynamicStickerDetailContract.Model: each get() draws a
 * DynamicStickerDetailModel from modelProvider, passes it through the module's provide method and
 * rejects null.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.DynamicStickerDetailContract;
import com.velvovan.waterTreasure.mvp.model.DynamicStickerDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicStickerDetailModule_ProvideDynamicStickerDetailModelFactory implements Factory<DynamicStickerDetailContract.Model> {
  private final DynamicStickerDetailModule module;

  /**
   * Source of the concrete model, queried on every get().
   */
  private final Provider<DynamicStickerDetailModel> modelProvider;

  public DynamicStickerDetailModule_ProvideDynamicStickerDetailModelFactory(DynamicStickerDetailModule module,
      Provider<DynamicStickerDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicStickerDetailContract.Model get() {
    // No caching at this level, so repeated calls reach the provider each time; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDynamicStickerDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; neither argument is checked here.
   */
  public static DynamicStickerDetailModule_ProvideDynamicStickerDetailModelFactory create(
      DynamicStickerDetailModule module, Provider<DynamicStickerDetailModel> modelProvider) {
    return new DynamicStickerDetailModule_ProvideDynamicStickerDetailModelFactory(module, modelProvider);
  }

  /**
   * Static path that takes an already built model, skipping the Provider but keeping the same null
   * check.
   */
  public static DynamicStickerDetailContract.Model proxyProvideDynamicStickerDetailModel(
      DynamicStickerDetailModule instance, DynamicStickerDetailModel model) {
    return Preconditions.checkNotNull(instance.provideDynamicStickerDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
