/*
 * Dagger members injector for SaveImageActivity. injectMembers pulls one instance from each
 * provider and writes it into the activity: first the base class's mPresenter through
 * BaseActivity_MembersInjector, then mAppManager.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.AppManager;
import com.velvovan.waterTreasure.mvp.presenter.SaveImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveImageActivity_MembersInjector
    implements MembersInjector<SaveImageActivity> {
  private final Provider<SaveImagePresenter> mPresenterProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SaveImageActivity_MembersInjector(Provider<SaveImagePresenter> mPresenterProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<SaveImageActivity> create(
      Provider<SaveImagePresenter> mPresenterProvider, Provider<AppManager> mAppManagerProvider) {
    return new SaveImageActivity_MembersInjector(mPresenterProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(SaveImageActivity instance) {
    // Each call asks the providers again, so whether the same presenter is reused depends on how
    // that provider was bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the activity's field must not become private.
   */
  public static void injectMAppManager(SaveImageActivity instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
