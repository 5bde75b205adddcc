/*
 * Dagger module for the login screen. The screen constructs it with its View, and that object is
 * what any request for LoginContract.View receives.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.LoginContract;
import com.velvovan.waterTreasure.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the View passed in for the presenter. View and Model are both activity scoped.
 */
@Module
public class LoginModule {
    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
