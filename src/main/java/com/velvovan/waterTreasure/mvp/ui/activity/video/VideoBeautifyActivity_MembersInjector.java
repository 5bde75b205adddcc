/*
 * Supplies VideoBeautifyActivity with its presenter: create wraps a provider, and each
 * injectMembers call asks the provider for a VideoBeautifyPresenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.VideoBeautifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class VideoBeautifyActivity_MembersInjector implements MembersInjector<VideoBeautifyActivity> {
    private final Provider<VideoBeautifyPresenter> mPresenterProvider;

    public VideoBeautifyActivity_MembersInjector(
            Provider<VideoBeautifyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VideoBeautifyActivity> create(
            Provider<VideoBeautifyPresenter> mPresenterProvider) {
        return new VideoBeautifyActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VideoBeautifyActivity instance) {
        // Whether get() returns a shared presenter depends on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
