/*
 * Dagger module for the video audio-extract screen. The screen passes in its View, which this
 * module returns for VideoAudioExtractContract.View; VideoAudioExtractModel, created by Dagger, is
 * returned for the Model.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoAudioExtractContract;
import com.velvovan.waterTreasure.mvp.model.VideoAudioExtractModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoAudioExtractModule {
    private VideoAudioExtractContract.View view;

    public VideoAudioExtractModule(VideoAudioExtractContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoAudioExtractContract.View provideVideoAudioExtractView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoAudioExtractContract.Model provideVideoAudioExtractModel(VideoAudioExtractModel model) {
        return model;
    }
}
