/*
 * Dagger module for the video extract-explain screen. The screen constructs it with its View,
 * which is returned for every request for the contract View. VideoExtractExplainModel comes from
 * Dagger and is returned as the Model, both once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoExtractExplainContract;
import com.velvovan.waterTreasure.mvp.model.VideoExtractExplainModel;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the View passed in for the presenter and binds the model.
 */
@Module
public class VideoExtractExplainModule {
    private VideoExtractExplainContract.View view;

    public VideoExtractExplainModule(VideoExtractExplainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoExtractExplainContract.View provideVideoExtractExplainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoExtractExplainContract.Model provideVideoExtractExplainModel(VideoExtractExplainModel model) {
        return model;
    }
}
