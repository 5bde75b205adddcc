/*
 * Dagger factory that serves the View stored in an AddRecordModule, throwing NullPointerException
 * if the module holds null instead of returning it.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.AddRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRecordModule_ProvideAddRecordViewFactory implements Factory<AddRecordContract.View> {
  private final AddRecordModule module;

  public AddRecordModule_ProvideAddRecordViewFactory(AddRecordModule module) {
    this.module = module;
  }

  @Override
  public AddRecordContract.View get() {
    // Yields the same View object on every call, since the module method only reads a field set
    // once in its constructor.
    return Preconditions.checkNotNull(module.provideAddRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddRecordModule_ProvideAddRecordViewFactory create(AddRecordModule module) {
    return new AddRecordModule_ProvideAddRecordViewFactory(module);
  }

  /**
   * Static form for callers that hold the module directly.
   */
  public static AddRecordContract.View proxyProvideAddRecordView(AddRecordModule instance) {
    return Preconditions.checkNotNull(instance.provideAddRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
