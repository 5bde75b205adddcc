/*
 * Dagger module for the video upend screen. It returns the View it was constructed with, and a
 * Dagger-created VideoUpendModel as the contract Model, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoUpendContract;
import com.velvovan.waterTreasure.mvp.model.VideoUpendModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoUpendModule {
    private VideoUpendContract.View view;

    public VideoUpendModule(VideoUpendContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoUpendContract.View provideVideoUpendView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoUpendContract.Model provideVideoUpendModel(VideoUpendModel model) {
        return model;
    }
}
