/*
 * Dagger module for the video-cup screen. It returns the View it was constructed with, and a
 * Dagger-built VideoCupModel as the contract Model, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoCupContract;
import com.velvovan.waterTreasure.mvp.model.VideoCupModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoCupModule {
    private VideoCupContract.View view;

    public VideoCupModule(VideoCupContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoCupContract.View provideVideoCupView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoCupContract.Model provideVideoCupModel(VideoCupModel model) {
        return model;
    }
}
