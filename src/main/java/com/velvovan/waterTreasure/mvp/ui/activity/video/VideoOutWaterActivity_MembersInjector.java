/*
 * Injects the presenter into VideoOutWaterActivity. The constructor or create keeps a provider;
 * injectMembers, reached through the component's inject call in setupActivityComponent, takes one
 * presenter from that provider and stores it in the base activity's mPresenter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.VideoOutWaterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoOutWaterActivity_MembersInjector implements MembersInjector<VideoOutWaterActivity> {
  private final Provider<VideoOutWaterPresenter> mPresenterProvider;

  public VideoOutWaterActivity_MembersInjector(Provider<VideoOutWaterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoOutWaterActivity> create(
      Provider<VideoOutWaterPresenter> mPresenterProvider) {
    return new VideoOutWaterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoOutWaterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
