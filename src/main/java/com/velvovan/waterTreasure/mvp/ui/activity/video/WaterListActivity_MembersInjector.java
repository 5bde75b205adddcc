/*
 * Supplies WaterListActivity's presenter. injectMembers asks the provider for a WaterListPresenter
 * once per call and stores it in the activity's mPresenter through the base activity's setter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.WaterListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterListActivity_MembersInjector
    implements MembersInjector<WaterListActivity> {
  private final Provider<WaterListPresenter> mPresenterProvider;

  public WaterListActivity_MembersInjector(
      Provider<WaterListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<WaterListActivity> create(
      Provider<WaterListPresenter> mPresenterProvider) {
    return new WaterListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaterListActivity instance) {
    // The provider is asked on each call, so whether an instance is reused depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
