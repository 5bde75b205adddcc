/*
 * Supplies a VideoFragment with its presenter. Each injectMembers call takes an instance from the
 * provider and passes it to the base-fragment injector, which stores it in the fragment's
 * presenter field, and create wraps the constructor.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
    private final Provider<VideoPresenter> mPresenterProvider;

    public VideoFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VideoFragment> create(Provider<VideoPresenter> mPresenterProvider) {
        return new VideoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VideoFragment instance) {
        // The provider is queried on every call, so its scope decides whether fragments share one
        // presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
