/*
 * Supplies ImageMosaicActivity with its presenter. The static create method wraps a presenter
 * provider, and injectMembers takes one presenter from it and stores it through the base
 * activity's presenter setter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.ImageMosaicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageMosaicActivity_MembersInjector implements MembersInjector<ImageMosaicActivity> {
  private final Provider<ImageMosaicPresenter> mPresenterProvider;

  public ImageMosaicActivity_MembersInjector(Provider<ImageMosaicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageMosaicActivity> create(
      Provider<ImageMosaicPresenter> mPresenterProvider) {
    return new ImageMosaicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageMosaicActivity instance) {
    // get() is called once per injectMembers call, and the result is written into the activity's
    // mPresenter field by the base injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
