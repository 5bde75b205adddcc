/*
 * Supplies MyDynamicStickerContract.Model. Each get() call fetches a MyDynamicStickerModel from
 * the provider and passes it to MyDynamicStickerModule.provideMyDynamicStickerModel, which returns
 * it under the contract type. A null result throws NullPointerException with a fixed message. The
 * static proxy performs the same module call and check on a model the caller provides, so the
 * provider is never touched.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.MyDynamicStickerContract;
import com.velvovan.waterTreasure.mvp.model.MyDynamicStickerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyDynamicStickerModule_ProvideMyDynamicStickerModelFactory
    implements Factory<MyDynamicStickerContract.Model> {
  private final MyDynamicStickerModule module;

  /**
   * Called inside every get(), so whether repeated calls share one model depends entirely on this
   * provider.
   */
  private final Provider<MyDynamicStickerModel> modelProvider;

  public MyDynamicStickerModule_ProvideMyDynamicStickerModelFactory(
      MyDynamicStickerModule module, Provider<MyDynamicStickerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyDynamicStickerContract.Model get() {
    // The provider is invoked before the module method, and only the module's return value is
    // null-checked.
    return Preconditions.checkNotNull(
        module.provideMyDynamicStickerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyDynamicStickerModule_ProvideMyDynamicStickerModelFactory create(
      MyDynamicStickerModule module, Provider<MyDynamicStickerModel> modelProvider) {
    return new MyDynamicStickerModule_ProvideMyDynamicStickerModelFactory(module, modelProvider);
  }

  public static MyDynamicStickerContract.Model proxyProvideMyDynamicStickerModel(
      MyDynamicStickerModule instance, MyDynamicStickerModel model) {
    return Preconditions.checkNotNull(
        instance.provideMyDynamicStickerModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
