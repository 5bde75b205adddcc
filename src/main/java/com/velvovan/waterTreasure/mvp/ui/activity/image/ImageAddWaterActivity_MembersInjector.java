/*
 * Sets the presenter field of an ImageAddWaterActivity by fetching one instance from the stored
 * provider and passing it to the base activity's injector helper. No other field of the activity
 * is touched. The provider is queried on each injectMembers call, not at construction, so
 * injecting twice asks it twice.
 */
package com.velvovan.waterTreasure.mvp.ui.activity.image;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.ImageAddWaterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageAddWaterActivity_MembersInjector implements MembersInjector<ImageAddWaterActivity> {
    private final Provider<ImageAddWaterPresenter> mPresenterProvider;

    public ImageAddWaterActivity_MembersInjector(Provider<ImageAddWaterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ImageAddWaterActivity> create(Provider<ImageAddWaterPresenter> mPresenterProvider) {
        return new ImageAddWaterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ImageAddWaterActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
