/*
 * Supplies WaterEditActivity's presenter. injectMembers asks the provider for a WaterEditPresenter
 * once per call and stores it in the activity's mPresenter through the base activity's setter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.WaterEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterEditActivity_MembersInjector
    implements MembersInjector<WaterEditActivity> {
  private final Provider<WaterEditPresenter> mPresenterProvider;

  public WaterEditActivity_MembersInjector(
      Provider<WaterEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<WaterEditActivity> create(
      Provider<WaterEditPresenter> mPresenterProvider) {
    return new WaterEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaterEditActivity instance) {
    // The provider is asked on each call, so whether an instance is reused depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
