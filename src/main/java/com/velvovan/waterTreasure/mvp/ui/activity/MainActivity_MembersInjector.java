/*
 * Fills a MainActivity's injectable fields from two providers. The presenter is set through the
 * base activity's injector helper, and the RxPermissions instance is assigned straight to the
 * activity's own field. The providers are only stored at construction. They are asked for
 * instances only inside injectMembers, so each injection call takes whatever each provider hands
 * out at that moment.
 */
package com.velvovan.waterTreasure.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> mPresenterProvider;
    private final Provider<RxPermissions> mRxPermissionsProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider, Provider<RxPermissions> mRxPermissionsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mRxPermissionsProvider = mRxPermissionsProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns the MembersInjector
     * interface type.
     */
    public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPresenterProvider, Provider<RxPermissions> mRxPermissionsProvider) {
        return new MainActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The presenter goes in before mRxPermissions, so the base-class field is set first.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMRxPermissions(instance, mRxPermissionsProvider.get());
    }

    public static void injectMRxPermissions(MainActivity instance, RxPermissions mRxPermissions) {
        instance.mRxPermissions = mRxPermissions;
    }
}
