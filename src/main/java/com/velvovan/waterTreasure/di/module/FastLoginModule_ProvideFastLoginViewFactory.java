/*
 * Exposes the view stored in a FastLoginModule as a Dagger Factory, with get and the static proxy
 * both reading it through provideFastLoginView and throwing NullPointerException if it is null.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.FastLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FastLoginModule_ProvideFastLoginViewFactory implements Factory<FastLoginContract.View> {
  private final FastLoginModule module;

  public FastLoginModule_ProvideFastLoginViewFactory(FastLoginModule module) {
    this.module = module;
  }

  @Override
  public FastLoginContract.View get() {
    // Returns the same object the module was built with on every call; a module built with a null
    // view fails here, not at construction.
    return Preconditions.checkNotNull(module.provideFastLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FastLoginModule_ProvideFastLoginViewFactory create(FastLoginModule module) {
    return new FastLoginModule_ProvideFastLoginViewFactory(module);
  }

  public static FastLoginContract.View proxyProvideFastLoginView(FastLoginModule instance) {
    return Preconditions.checkNotNull(instance.provideFastLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
