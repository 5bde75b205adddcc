/*
 * Dagger factory for DynamicStickerLibContract.Model: it obtains a DynamicStickerLibModel from
 * modelProvider, passes it through DynamicStickerLibModule and checks the result for null.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.DynamicStickerLibContract;
import com.velvovan.waterTreasure.mvp.model.DynamicStickerLibModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicStickerLibModule_ProvideDynamicStickerLibModelFactory implements Factory<DynamicStickerLibContract.Model> {
  private final DynamicStickerLibModule module;

  /**
   * Supplier of the concrete model, asked again on every get().
   */
  private final Provider<DynamicStickerLibModel> modelProvider;

  public DynamicStickerLibModule_ProvideDynamicStickerLibModelFactory(DynamicStickerLibModule module,
      Provider<DynamicStickerLibModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicStickerLibContract.Model get() {
    // Nothing is cached here, so each call reaches modelProvider; a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDynamicStickerLibModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; neither argument is checked.
   */
  public static DynamicStickerLibModule_ProvideDynamicStickerLibModelFactory create(
      DynamicStickerLibModule module, Provider<DynamicStickerLibModel> modelProvider) {
    return new DynamicStickerLibModule_ProvideDynamicStickerLibModelFactory(module, modelProvider);
  }

  /**
   * Static variant for callers holding a ready model, bypassing the Provider but applying the same
   * null check.
   */
  public static DynamicStickerLibContract.Model proxyProvideDynamicStickerLibModel(
      DynamicStickerLibModule instance, DynamicStickerLibModel model) {
    return Preconditions.checkNotNull(instance.provideDynamicStickerLibModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
