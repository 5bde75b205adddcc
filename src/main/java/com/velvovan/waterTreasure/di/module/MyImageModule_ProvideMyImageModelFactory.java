/*
 * Supplies MyImageContract.Model by taking a MyImageModel from its provider and passing it to
 * MyImageModule.provideMyImageModel, which returns that model as the contract type. A null result
 * throws NullPointerException instead of being injected. The static proxy applies the same call
 * and check to a model supplied by the caller.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.MyImageContract;
import com.velvovan.waterTreasure.mvp.model.MyImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyImageModule_ProvideMyImageModelFactory
    implements Factory<MyImageContract.Model> {
  private final MyImageModule module;

  /**
   * Asked for a model on each get() call; this factory keeps nothing between calls.
   */
  private final Provider<MyImageModel> modelProvider;

  public MyImageModule_ProvideMyImageModelFactory(
      MyImageModule module, Provider<MyImageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyImageContract.Model get() {
    // The provider runs first, then the module; only the module's result is null-checked.
    return Preconditions.checkNotNull(
        module.provideMyImageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyImageModule_ProvideMyImageModelFactory create(
      MyImageModule module, Provider<MyImageModel> modelProvider) {
    return new MyImageModule_ProvideMyImageModelFactory(module, modelProvider);
  }

  public static MyImageContract.Model proxyProvideMyImageModel(
      MyImageModule instance, MyImageModel model) {
    return Preconditions.checkNotNull(
        instance.provideMyImageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
