/*
 * Supplies ImageOutActivity with its presenter. The static create method wraps a presenter
 * provider, and injectMembers takes one presenter from it per call and stores it through the base
 * activity's presenter setter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.ImageOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageOutActivity_MembersInjector implements MembersInjector<ImageOutActivity> {
  private final Provider<ImageOutPresenter> mPresenterProvider;

  public ImageOutActivity_MembersInjector(Provider<ImageOutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageOutActivity> create(
      Provider<ImageOutPresenter> mPresenterProvider) {
    return new ImageOutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageOutActivity instance) {
    // get() runs once per call, and the base injector writes the result into the activity's
    // mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
