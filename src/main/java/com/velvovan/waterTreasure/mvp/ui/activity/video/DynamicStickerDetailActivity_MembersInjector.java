/*
 * Supplies a DynamicStickerDetailActivity with its presenter. It holds a Provider, and each
 * injectMembers call takes a presenter from it and stores it in the activity through
 * BaseActivity_MembersInjector.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.DynamicStickerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 忽略此类。
 */
public final class DynamicStickerDetailActivity_MembersInjector implements MembersInjector<DynamicStickerDetailActivity> {
    private final Provider<DynamicStickerDetailPresenter> mPresenterProvider;

    public DynamicStickerDetailActivity_MembersInjector(Provider<DynamicStickerDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DynamicStickerDetailActivity> create(Provider<DynamicStickerDetailPresenter> mPresenterProvider) {
        return new DynamicStickerDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DynamicStickerDetailActivity instance) {
        // get() is called on every injection, so whether activities share one presenter depends on
        // the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
