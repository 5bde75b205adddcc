/*
 * Dagger module for the Image contract that returns the view it was built with and exposes
 * ImageModel as ImageContract.Model. Each is under @ActivityScope, so a component of that scope
 * reuses one instance.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.ImageContract;
import com.velvovan.waterTreasure.mvp.model.ImageModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageModule {
    private ImageContract.View view;

    /**
     * 构建ImageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ImageModule(ImageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ImageContract.View provideImageView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ImageContract.Model provideImageModel(ImageModel model) {
        return model;
    }
}
