/*
 * Gives a VideoSubtitleActivity its presenter. The Provider passed to the constructor or to create
 * is kept, and each injectMembers call takes a presenter from it and hands it to BaseActivity's
 * injector. That injector stores it as mPresenter, which initData uses without a null check.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.VideoSubtitlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSubtitleActivity_MembersInjector
    implements MembersInjector<VideoSubtitleActivity> {
  private final Provider<VideoSubtitlePresenter> mPresenterProvider;

  public VideoSubtitleActivity_MembersInjector(
      Provider<VideoSubtitlePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoSubtitleActivity> create(
      Provider<VideoSubtitlePresenter> mPresenterProvider) {
    return new VideoSubtitleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoSubtitleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
