/*
 * Dagger module for the ImageDetail contract that returns the view given to its constructor and
 * exposes the injected ImageDetailModel as the contract's Model, both marked @ActivityScope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.ImageDetailContract;
import com.velvovan.waterTreasure.mvp.model.ImageDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageDetailModule {
    private ImageDetailContract.View view;

    /**
     * 构建ImageDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ImageDetailModule(ImageDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ImageDetailContract.View provideImageDetailView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ImageDetailContract.Model provideImageDetailModel(ImageDetailModel model) {
        // Passes its argument straight back; the binding only changes the type the graph sees.
        return model;
    }
}
