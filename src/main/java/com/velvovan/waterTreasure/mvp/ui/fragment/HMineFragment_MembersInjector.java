/*
 * Supplies HMineFragment's presenter during injection. create wraps a Provider, and each
 * injectMembers call takes one presenter from it. The presenter is stored through the base
 * fragment's injector, which sets mPresenter before the fragment's handlers can use it.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.HMinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HMineFragment_MembersInjector 
    implements MembersInjector<HMineFragment> {
  private final Provider<HMinePresenter> mPresenterProvider;

  public HMineFragment_MembersInjector(Provider<HMinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HMineFragment> create(
      Provider<HMinePresenter> mPresenterProvider) {
      return new HMineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HMineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
