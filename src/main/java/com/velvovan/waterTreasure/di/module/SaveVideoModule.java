/*
 * Dagger module for the save-video screen. Built with the screen's View, it provides that View and
 * a Dagger-created SaveVideoModel as the contract types, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.SaveVideoContract;
import com.velvovan.waterTreasure.mvp.model.SaveVideoModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SaveVideoModule {
    private SaveVideoContract.View view;

    public SaveVideoModule(SaveVideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SaveVideoContract.View provideSaveVideoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SaveVideoContract.Model provideSaveVideoModel(SaveVideoModel model) {
        return model;
    }
}
