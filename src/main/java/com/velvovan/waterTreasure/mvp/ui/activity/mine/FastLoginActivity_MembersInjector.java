/*
 * Injects FastLoginActivity's presenter and RxPermissions. The component passes in one Provider
 * for each. injectMembers gets a value from each provider and stores it: the presenter through
 * BaseActivity_MembersInjector, and RxPermissions through injectMRxPermissions.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.mvp.presenter.FastLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FastLoginActivity_MembersInjector implements MembersInjector<FastLoginActivity> {
  private final Provider<FastLoginPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public FastLoginActivity_MembersInjector(Provider<FastLoginPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<FastLoginActivity> create(
      Provider<FastLoginPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new FastLoginActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(FastLoginActivity instance) {
    // The presenter is stored first, then RxPermissions. Both are set before any code that uses
    // them runs, as long as injection happens in setupActivityComponent.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  // Writes the package-private field directly. That is why the field cannot be private.
  public static void injectMRxPermissions(FastLoginActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
