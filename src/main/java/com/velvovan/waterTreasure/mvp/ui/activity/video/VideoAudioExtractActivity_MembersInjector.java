/*
 * Supplies the presenter to a VideoAudioExtractActivity. The provider is held from construction,
 * and each injectMembers call takes one presenter from it and stores it through the base
 * activity's injector.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.VideoAudioExtractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoAudioExtractActivity_MembersInjector implements MembersInjector<VideoAudioExtractActivity> {
  private final Provider<VideoAudioExtractPresenter> mPresenterProvider;

  public VideoAudioExtractActivity_MembersInjector(
      Provider<VideoAudioExtractPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoAudioExtractActivity> create(
      Provider<VideoAudioExtractPresenter> mPresenterProvider) {
    return new VideoAudioExtractActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoAudioExtractActivity instance) {
    // The presenter is stored through the base activity's injector, which fills the mPresenter
    // field that onExtractClick checks before calling.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
