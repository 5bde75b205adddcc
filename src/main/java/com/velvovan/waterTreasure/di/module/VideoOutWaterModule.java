/*
 * Dagger module for the video out-water screen. It provides the View given to its constructor, and
 * a Dagger-built VideoOutWaterModel as the contract Model, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoOutWaterContract;
import com.velvovan.waterTreasure.mvp.model.VideoOutWaterModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoOutWaterModule {
    private VideoOutWaterContract.View view;

    public VideoOutWaterModule(VideoOutWaterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoOutWaterContract.View provideVideoOutWaterView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoOutWaterContract.Model provideVideoOutWaterModel(VideoOutWaterModel model) {
        return model;
    }
}
