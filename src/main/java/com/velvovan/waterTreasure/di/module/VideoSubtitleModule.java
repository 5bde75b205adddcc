/*
 * Dagger module for the video subtitle screen. It keeps the View passed to its constructor and
 * provides it, along with a Dagger-built VideoSubtitleModel, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoSubtitleContract;
import com.velvovan.waterTreasure.mvp.model.VideoSubtitleModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoSubtitleModule {
    private VideoSubtitleContract.View view;

    public VideoSubtitleModule(VideoSubtitleContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoSubtitleContract.View provideVideoSubtitleView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoSubtitleContract.Model provideVideoSubtitleModel(VideoSubtitleModel model) {
        return model;
    }
}
