/*
 * Dagger module for the video speed-change screen. It is built with the screen's View and returns
 * it for the contract View, and it returns the Dagger-created VideoSpeedChangeModel as the
 * contract Model.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoSpeedChangeContract;
import com.velvovan.waterTreasure.mvp.model.VideoSpeedChangeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoSpeedChangeModule {
    private VideoSpeedChangeContract.View view;

    public VideoSpeedChangeModule(VideoSpeedChangeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoSpeedChangeContract.View provideVideoSpeedChangeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoSpeedChangeContract.Model provideVideoSpeedChangeModel(VideoSpeedChangeModel model) {
        return model;
    }
}
