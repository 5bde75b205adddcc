/*
 * Gives a VideoSpeedChangeActivity its presenter. The Provider is kept from construction, and
 * injectMembers takes a presenter from it and passes it to BaseActivity's injector, which stores
 * it as the activity's mPresenter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.VideoSpeedChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSpeedChangeActivity_MembersInjector
    implements MembersInjector<VideoSpeedChangeActivity> {
  private final Provider<VideoSpeedChangePresenter> mPresenterProvider;

  public VideoSpeedChangeActivity_MembersInjector(
      Provider<VideoSpeedChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoSpeedChangeActivity> create(
      Provider<VideoSpeedChangePresenter> mPresenterProvider) {
    return new VideoSpeedChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoSpeedChangeActivity instance) {
    // Every call asks the provider again, so which instance is set depends on how the provider is
    // scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
