/*
 * Injects a SaveVideoActivity. Each injectMembers call asks both providers for a value, then sets
 * the presenter through BaseActivity_MembersInjector and mAppManager through the static
 * injectMAppManager.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.presenter.SaveVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveVideoActivity_MembersInjector implements MembersInjector<SaveVideoActivity> {
  private final Provider<SaveVideoPresenter> mPresenterProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SaveVideoActivity_MembersInjector(Provider<SaveVideoPresenter> mPresenterProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<SaveVideoActivity> create(
      Provider<SaveVideoPresenter> mPresenterProvider, Provider<AppManager> mAppManagerProvider) {
    return new SaveVideoActivity_MembersInjector(mPresenterProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(SaveVideoActivity instance) {
    // The presenter is set first, then the AppManager; each get() happens per call, so instance
    // sharing depends on the providers' scopes.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // Writes the package-private field directly, which works because this class shares the
  // activity's package; it can also be called alone to set only the AppManager.
  public static void injectMAppManager(SaveVideoActivity instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
