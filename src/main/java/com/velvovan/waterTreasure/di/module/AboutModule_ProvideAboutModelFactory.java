/*
 * Dagger factory for the AboutContract.Model binding: it takes an AboutModel from modelProvider
 * and passes it through AboutModule.provideAboutModel, rejecting a null result.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.AboutContract;
import com.velvovan.waterTreasure.mvp.model.AboutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideAboutModelFactory implements Factory<AboutContract.Model> {
  private final AboutModule module;

  private final Provider<AboutModel> modelProvider;

  public AboutModule_ProvideAboutModelFactory(AboutModule module, Provider<AboutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutContract.Model get() {
    // Caches nothing itself: each call asks modelProvider again and reruns the module method, and
    // a null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideAboutModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AboutModule_ProvideAboutModelFactory create(AboutModule module, Provider<AboutModel> modelProvider) {
    return new AboutModule_ProvideAboutModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold the module and the model; the null check is the
   * same, but no Provider is involved.
   */
  public static AboutContract.Model proxyProvideAboutModel(AboutModule instance, AboutModel model) {
    return Preconditions.checkNotNull(instance.provideAboutModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
