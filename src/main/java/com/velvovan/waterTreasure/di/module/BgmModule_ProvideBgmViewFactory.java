/*
 * Dagger factory that returns the View held by a BgmModule and fails with NullPointerException
 * when that View is null.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.BgmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BgmModule_ProvideBgmViewFactory implements Factory<BgmContract.View> {
  private final BgmModule module;

  public BgmModule_ProvideBgmViewFactory(BgmModule module) {
    this.module = module;
  }

  @Override
  public BgmContract.View get() {
    // Returns the same object on every call, because the module field never changes after
    // construction.
    return Preconditions.checkNotNull(module.provideBgmView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BgmModule_ProvideBgmViewFactory create(BgmModule module) {
    return new BgmModule_ProvideBgmViewFactory(module);
  }

  /**
   * Static form for callers that hold the module.
   */
  public static BgmContract.View proxyProvideBgmView(BgmModule instance) {
    return Preconditions.checkNotNull(instance.provideBgmView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
