/*
 * Dagger module that keeps the View given to its constructor and offers three @ActivityScope
 * bindings: that View, an RxPermissions built from the View's activity, and AddRecordModel bound
 * as the contract Model.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.mvp.contract.AddRecordContract;
import com.velvovan.waterTreasure.mvp.model.AddRecordModel;

import dagger.Provides;

@dagger.Module
public class AddRecordModule {
    private AddRecordContract.View view;

    /**
     * 构建AddRecordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddRecordModule(AddRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddRecordContract.View provideAddRecordView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Calls view.getActivity(), so the View must already have an activity when this binding is
        // first requested.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    AddRecordContract.Model provideAddRecordModel(AddRecordModel model) {
        return model;
    }
}
