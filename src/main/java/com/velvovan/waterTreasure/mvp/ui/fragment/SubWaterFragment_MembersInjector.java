/*
 * Supplies a SubWaterFragment with its presenter. Each injectMembers call asks the provider for an
 * instance and passes it to the base-fragment injector, which stores it in the fragment's
 * presenter field. create is a static factory equal to the constructor.
 */
package com.velvovan.waterTreasure.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.waterTreasure.mvp.presenter.SubWaterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubWaterFragment_MembersInjector implements MembersInjector<SubWaterFragment> {
    private final Provider<SubWaterPresenter> mPresenterProvider;

    public SubWaterFragment_MembersInjector(Provider<SubWaterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SubWaterFragment> create(Provider<SubWaterPresenter> mPresenterProvider) {
        return new SubWaterFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SubWaterFragment instance) {
        // get() runs on every injection, so whether fragments share one presenter depends on the
        // provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
