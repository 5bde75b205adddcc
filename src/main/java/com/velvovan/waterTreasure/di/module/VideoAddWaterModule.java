/*
 * Dagger module for the video add-water screen. It stores the View from its constructor and
 * provides it, together with VideoAddWaterModel as built by Dagger, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoAddWaterContract;
import com.velvovan.waterTreasure.mvp.model.VideoAddWaterModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoAddWaterModule {
    private VideoAddWaterContract.View view;

    public VideoAddWaterModule(VideoAddWaterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoAddWaterContract.View provideVideoAddWaterView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoAddWaterContract.Model provideVideoAddWaterModel(VideoAddWaterModel model) {
        return model;
    }
}
