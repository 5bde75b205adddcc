/*
 * Presents the view held by HMineModule as a Dagger Factory; both get and the static proxy return
 * it through provideHMineView.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.HMineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HMineModule_ProvideHMineViewFactory implements Factory<HMineContract.View> {
  private final HMineModule module;

  public HMineModule_ProvideHMineViewFactory(HMineModule module) {
    this.module = module;
  }

  @Override
  public HMineContract.View get() {
    // No caching here: the module returns the same stored view each time, and a null one throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideHMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HMineModule_ProvideHMineViewFactory create(HMineModule module) {
    return new HMineModule_ProvideHMineViewFactory(module);
  }

  public static HMineContract.View proxyProvideHMineView(HMineModule instance) {
    return Preconditions.checkNotNull(instance.provideHMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
