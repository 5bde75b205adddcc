/*
 * Dagger factory for AddRecordContract.Model: each request pulls an AddRecordModel from
 * modelProvider, hands it to AddRecordModule.provideAddRecordModel and checks the result for null.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.AddRecordContract;
import com.velvovan.waterTreasure.mvp.model.AddRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRecordModule_ProvideAddRecordModelFactory implements Factory<AddRecordContract.Model> {
  private final AddRecordModule module;

  /**
   * Source of the concrete model; it is asked again on every get().
   */
  private final Provider<AddRecordModel> modelProvider;

  public AddRecordModule_ProvideAddRecordModelFactory(AddRecordModule module, Provider<AddRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddRecordContract.Model get() {
    // No caching happens here, so each call reaches modelProvider; a null return from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAddRecordModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, storing both arguments without checks.
   */
  public static AddRecordModule_ProvideAddRecordModelFactory create(AddRecordModule module, Provider<AddRecordModel> modelProvider) {
    return new AddRecordModule_ProvideAddRecordModelFactory(module, modelProvider);
  }

  /**
   * Skips the Provider: the given model goes straight to the module method, with the same null
   * check.
   */
  public static AddRecordContract.Model proxyProvideAddRecordModel(AddRecordModule instance, AddRecordModel model) {
    return Preconditions.checkNotNull(instance.provideAddRecordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
