/*
 * Gives a VideoAddWaterActivity its presenter: create wraps a Provider, and injectMembers takes
 * one presenter from it and passes it to the base activity's helper.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.VideoAddWaterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoAddWaterActivity_MembersInjector implements MembersInjector<VideoAddWaterActivity> {
  private final Provider<VideoAddWaterPresenter> mPresenterProvider;

  public VideoAddWaterActivity_MembersInjector(
      Provider<VideoAddWaterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoAddWaterActivity> create(
      Provider<VideoAddWaterPresenter> mPresenterProvider) {
    return new VideoAddWaterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoAddWaterActivity instance) {
    // Calls get() once for each injection, so each injected activity receives whatever presenter
    // the Provider hands out at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
