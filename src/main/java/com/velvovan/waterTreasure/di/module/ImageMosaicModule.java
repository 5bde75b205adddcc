/*
 * Binds the image-mosaic screen's view and model under the activity scope. The view is the object
 * given to the constructor, and the model is the injected ImageMosaicModel, exposed as its
 * contract type.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.ImageMosaicContract;
import com.velvovan.waterTreasure.mvp.model.ImageMosaicModel;

import dagger.Provides;

@dagger.Module
public class ImageMosaicModule {
    private ImageMosaicContract.View view;

    /**
     * Pass a non-null view, because the matching view factory throws if provideImageMosaicView
     * returns null.
     */
    public ImageMosaicModule(ImageMosaicContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ImageMosaicContract.View provideImageMosaicView() {
        return view;
    }

    @ActivityScope
    @Provides
    ImageMosaicContract.Model provideImageMosaicModel(ImageMosaicModel model) {
        return model;
    }

}
