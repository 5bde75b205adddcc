/*
 * Dagger module for the save-image screen. It keeps the View handed to its constructor and exposes
 * it, along with SaveImageModel built by Dagger, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.SaveImageContract;
import com.velvovan.waterTreasure.mvp.model.SaveImageModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SaveImageModule {
    private SaveImageContract.View view;

    public SaveImageModule(SaveImageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SaveImageContract.View provideSaveImageView() {
        return view;
    }

    @ActivityScope
    @Provides
    SaveImageContract.Model provideSaveImageModel(SaveImageModel model) {
        return model;
    }
}
