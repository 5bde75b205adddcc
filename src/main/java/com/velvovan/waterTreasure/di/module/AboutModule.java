/*
 * Dagger module for the About screen. The screen creates it with its own View, and anything that
 * asks for AboutContract.View gets that same object.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.AboutContract;
import com.velvovan.waterTreasure.mvp.model.AboutModel;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the View passed in for the presenter. View and Model are both activity scoped.
 */
@Module
public class AboutModule {
    private AboutContract.View view;

    public AboutModule(AboutContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AboutContract.View provideAboutView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AboutContract.Model provideAboutModel(AboutModel model) {
        return model;
    }
}
