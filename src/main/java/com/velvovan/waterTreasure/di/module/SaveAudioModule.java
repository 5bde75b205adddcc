/*
 * Dagger module for the save-audio screen. The screen passes its View to the constructor, and this
 * module returns that View and a Dagger-built SaveAudioModel once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.SaveAudioContract;
import com.velvovan.waterTreasure.mvp.model.SaveAudioModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SaveAudioModule {
    private SaveAudioContract.View view;

    /**
     * The View is stored as given, with no check, so every provider call returns this same object.
     */
    public SaveAudioModule(SaveAudioContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SaveAudioContract.View provideSaveAudioView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SaveAudioContract.Model provideSaveAudioModel(SaveAudioModel model) {
        return model;
    }
}
