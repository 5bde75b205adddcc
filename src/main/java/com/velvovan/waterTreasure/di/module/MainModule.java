/*
 * Dagger module for the main screen. Built with the screen's View, it supplies that View and the
 * contract Model, plus an RxPermissions object tied to the View's activity.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.mvp.contract.MainContract;
import com.velvovan.waterTreasure.mvp.model.MainModel;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the View passed in for the presenter. View and Model are both activity scoped.
 */
@Module
public class MainModule {
    private MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        return new RxPermissions(view.getActivity());
    }
}
