/*
 * Injects an ImageBeautifyActivity by taking a presenter from the provider and storing it into
 * mPresenter through the base activity's injector. Each injectMembers call asks the provider
 * again, so whether presenters are shared depends on that provider. create and the constructor
 * give the same result.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.ImageBeautifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 美化
 */
public final class ImageBeautifyActivity_MembersInjector implements MembersInjector<ImageBeautifyActivity> {
  private final Provider<ImageBeautifyPresenter> mPresenterProvider;

  public ImageBeautifyActivity_MembersInjector(Provider<ImageBeautifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageBeautifyActivity> create(
      Provider<ImageBeautifyPresenter> mPresenterProvider) {
    return new ImageBeautifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageBeautifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
