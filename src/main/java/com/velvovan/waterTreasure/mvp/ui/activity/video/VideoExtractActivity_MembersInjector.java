/*
 * Sets the presenter on a VideoExtractActivity. create wraps a presenter provider in a new
 * injector, and injectMembers takes a presenter from it and hands it to the base activity's
 * injector, which assigns mPresenter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.VideoExtractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoExtractActivity_MembersInjector implements MembersInjector<VideoExtractActivity> {
  private final Provider<VideoExtractPresenter> mPresenterProvider;

  public VideoExtractActivity_MembersInjector(Provider<VideoExtractPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoExtractActivity> create(
      Provider<VideoExtractPresenter> mPresenterProvider) {
    return new VideoExtractActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoExtractActivity instance) {
    // The provider is asked again on every call; its scope decides whether the instance is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
