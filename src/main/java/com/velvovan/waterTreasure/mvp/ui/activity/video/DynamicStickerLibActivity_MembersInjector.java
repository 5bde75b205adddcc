/*
 * Supplies a DynamicStickerLibActivity with its presenter. Each injectMembers call takes a
 * presenter from the held Provider and stores it in the activity through
 * BaseActivity_MembersInjector.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.video;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.DynamicStickerLibPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 忽略此类。
 */
public final class DynamicStickerLibActivity_MembersInjector implements MembersInjector<DynamicStickerLibActivity> {
    private final Provider<DynamicStickerLibPresenter> mPresenterProvider;

    public DynamicStickerLibActivity_MembersInjector(Provider<DynamicStickerLibPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DynamicStickerLibActivity> create(Provider<DynamicStickerLibPresenter> mPresenterProvider) {
        return new DynamicStickerLibActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DynamicStickerLibActivity instance) {
        // A new get() runs per injection; sharing depends on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
