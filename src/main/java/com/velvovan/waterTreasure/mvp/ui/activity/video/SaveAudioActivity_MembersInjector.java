/*
 * Fills a SaveAudioActivity's presenter from a Provider. The constructor or create stores the
 * provider, and each injectMembers call takes a get() result and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.SaveAudioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveAudioActivity_MembersInjector implements MembersInjector<SaveAudioActivity> {
  private final Provider<SaveAudioPresenter> mPresenterProvider;

  public SaveAudioActivity_MembersInjector(Provider<SaveAudioPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaveAudioActivity> create(
      Provider<SaveAudioPresenter> mPresenterProvider) {
    return new SaveAudioActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaveAudioActivity instance) {
    // get() runs on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
