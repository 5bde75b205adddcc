/*
 * Turns the view held by a ForgetPsdModule into a Dagger Factory; get and the static proxy both
 * read it via provideForgetPsdView.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.ForgetPsdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPsdModule_ProvideForgetPsdViewFactory implements Factory<ForgetPsdContract.View> {
  private final ForgetPsdModule module;

  public ForgetPsdModule_ProvideForgetPsdViewFactory(ForgetPsdModule module) {
    this.module = module;
  }

  @Override
  public ForgetPsdContract.View get() {
    // Every call yields the module's stored view; if the module was built with null, this line
    // throws NullPointerException instead of returning.
    return Preconditions.checkNotNull(module.provideForgetPsdView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgetPsdModule_ProvideForgetPsdViewFactory create(ForgetPsdModule module) {
    return new ForgetPsdModule_ProvideForgetPsdViewFactory(module);
  }

  public static ForgetPsdContract.View proxyProvideForgetPsdView(ForgetPsdModule instance) {
    return Preconditions.checkNotNull(instance.provideForgetPsdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
