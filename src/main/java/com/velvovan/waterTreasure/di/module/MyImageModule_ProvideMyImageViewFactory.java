/*
 * Supplies MyImageContract.View from MyImageModule.provideMyImageView, which returns the view
 * given to the module's constructor. A null view throws NullPointerException in get().
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.MyImageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyImageModule_ProvideMyImageViewFactory
    implements Factory<MyImageContract.View> {
  private final MyImageModule module;

  public MyImageModule_ProvideMyImageViewFactory(MyImageModule module) {
    this.module = module;
  }

  @Override
  public MyImageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMyImageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyImageModule_ProvideMyImageViewFactory create(MyImageModule module) {
    return new MyImageModule_ProvideMyImageViewFactory(module);
  }

  /**
   * Same module call and null check as get(), for a MyImageModule passed in directly.
   */
  public static MyImageContract.View proxyProvideMyImageView(MyImageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyImageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
