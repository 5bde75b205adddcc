/*
 * Dagger module for the video cut-size screen. It holds the View passed to its constructor and
 * provides it, along with the Dagger-created VideoCutSizeModel, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.VideoCutSizeContract;
import com.velvovan.waterTreasure.mvp.model.VideoCutSizeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoCutSizeModule {
    private VideoCutSizeContract.View view;

    public VideoCutSizeModule(VideoCutSizeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoCutSizeContract.View provideVideoCutSizeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoCutSizeContract.Model provideVideoCutSizeModel(VideoCutSizeModel model) {
        return model;
    }
}
