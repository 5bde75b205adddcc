/*
 * Sets the presenter on a VideoExtractExplainActivity. create wraps a provider in a new injector,
 * and each injectMembers call takes one presenter from that provider and passes it to the base
 * activity's injector, which assigns mPresenter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.VideoExtractExplainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoExtractExplainActivity_MembersInjector implements MembersInjector<VideoExtractExplainActivity> {
  private final Provider<VideoExtractExplainPresenter> mPresenterProvider;

  public VideoExtractExplainActivity_MembersInjector(
      Provider<VideoExtractExplainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoExtractExplainActivity> create(
      Provider<VideoExtractExplainPresenter> mPresenterProvider) {
    return new VideoExtractExplainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoExtractExplainActivity instance) {
    // The provider is asked on each call; sharing depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
