/*
 * Dagger module for the sub-water screen. It is constructed with the screen's View, which it
 * returns as SubWaterContract.View, and it exposes the Dagger-built SubWaterModel as the
 * contract's Model.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.SubWaterContract;
import com.velvovan.waterTreasure.mvp.model.SubWaterModel;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the View passed in for the presenter. View and Model are both activity scoped.
 */
@Module
public class SubWaterModule {
    private SubWaterContract.View view;

    public SubWaterModule(SubWaterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SubWaterContract.View provideSubWaterView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SubWaterContract.Model provideSubWaterModel(SubWaterModel model) {
        return model;
    }
}
