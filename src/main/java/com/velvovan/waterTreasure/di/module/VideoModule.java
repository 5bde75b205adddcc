/*
 * Dagger module for the video screen. The screen passes itself in as View, and this module returns
 * it, along with a Dagger-created VideoModel, as the contract types.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoContract;
import com.velvovan.waterTreasure.mvp.model.VideoModel;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the View passed in for the presenter. View and Model are both activity scoped.
 */
@Module
public class VideoModule {
    private VideoContract.View view;

    public VideoModule(VideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoContract.View provideVideoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoContract.Model provideVideoModel(VideoModel model) {
        return model;
    }
}
