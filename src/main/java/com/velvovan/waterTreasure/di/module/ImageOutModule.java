/*
 * Binds the image-out screen's view and model under the activity scope: the view passed to the
 * constructor, and the injected ImageOutModel under its contract interface.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.ImageOutContract;
import com.velvovan.waterTreasure.mvp.model.ImageOutModel;

import dagger.Provides;

@dagger.Module
public class ImageOutModule {
    private ImageOutContract.View view;

    /**
     * The view factory rejects null, so this argument must not be null for injection to succeed.
     */
    public ImageOutModule(ImageOutContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ImageOutContract.View provideImageOutView() {
        return view;
    }

    @ActivityScope
    @Provides
    ImageOutContract.Model provideImageOutModel(ImageOutModel model) {
        return model;
    }
}
