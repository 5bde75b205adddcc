/*
 * Supplies ImageMosaicContract.Model by fetching an ImageMosaicModel from its provider and passing
 * it through ImageMosaicModule.provideImageMosaicModel. The module method returns its argument
 * unchanged, so the result is the provider's object under the contract type. A null at that point
 * throws. The static proxy skips the provider for callers that already have the model.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ImageMosaicContract;
import com.velvovan.waterTreasure.mvp.model.ImageMosaicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageMosaicModule_ProvideImageMosaicModelFactory
    implements Factory<ImageMosaicContract.Model> {
  private final ImageMosaicModule module;

  /**
   * Read only inside get(), once per call; whether each call yields a new model depends on the
   * provider supplied.
   */
  private final Provider<ImageMosaicModel> modelProvider;

  public ImageMosaicModule_ProvideImageMosaicModelFactory(
      ImageMosaicModule module, Provider<ImageMosaicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageMosaicContract.Model get() {
    // If the module ever hands back null, this throws NullPointerException with the message below
    // rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideImageMosaicModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageMosaicModule_ProvideImageMosaicModelFactory create(
      ImageMosaicModule module, Provider<ImageMosaicModel> modelProvider) {
    return new ImageMosaicModule_ProvideImageMosaicModelFactory(module, modelProvider);
  }

  /**
   * Same null check as get(), for an ImageMosaicModel obtained some other way.
   */
  public static ImageMosaicContract.Model proxyProvideImageMosaicModel(
      ImageMosaicModule instance, ImageMosaicModel model) {
    return Preconditions.checkNotNull(
        instance.provideImageMosaicModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
