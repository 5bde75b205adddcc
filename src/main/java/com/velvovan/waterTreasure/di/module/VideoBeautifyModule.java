/*
 * Dagger module for the video beautify screen. It keeps the View handed to its constructor and
 * provides it, along with a Dagger-built VideoBeautifyModel, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoBeautifyContract;
import com.velvovan.waterTreasure.mvp.model.VideoBeautifyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoBeautifyModule {
    private VideoBeautifyContract.View view;

    public VideoBeautifyModule(VideoBeautifyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoBeautifyContract.View provideVideoBeautifyView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoBeautifyContract.Model provideVideoBeautifyModel(VideoBeautifyModel model) {
        return model;
    }
}
