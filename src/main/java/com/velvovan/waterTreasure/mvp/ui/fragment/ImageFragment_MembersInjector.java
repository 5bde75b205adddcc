/*
 * Supplies ImageFragment's presenter during injection. create wraps a Provider, and each
 * injectMembers call takes one presenter from it. The base fragment's injector stores that
 * presenter as mPresenter, which the tool handlers and initData then call.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.ImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ImageFragment_MembersInjector 
    implements MembersInjector<ImageFragment> {
  private final Provider<ImagePresenter> mPresenterProvider;

  public ImageFragment_MembersInjector(Provider<ImagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageFragment> create(
      Provider<ImagePresenter> mPresenterProvider) {
      return new ImageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
