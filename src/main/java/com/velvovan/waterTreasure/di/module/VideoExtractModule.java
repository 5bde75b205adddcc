/*
 * Dagger module for the video extract screen. It supplies the View handed to its constructor and a
 * Dagger-built VideoExtractModel under the contract types, each kept once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoExtractContract;
import com.velvovan.waterTreasure.mvp.model.VideoExtractModel;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the View passed in for the presenter and binds the model.
 */
@Module
public class VideoExtractModule {
    private VideoExtractContract.View view;

    public VideoExtractModule(VideoExtractContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoExtractContract.View provideVideoExtractView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoExtractContract.Model provideVideoExtractModel(VideoExtractModel model) {
        return model;
    }
}
