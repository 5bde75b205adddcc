/*
 * Dagger module for the ImageAddWater contract that supplies the view given to its constructor and
 * exposes ImageAddWaterModel as the contract's Model type.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.ImageAddWaterContract;
import com.velvovan.waterTreasure.mvp.model.ImageAddWaterModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageAddWaterModule {
    private ImageAddWaterContract.View view;

    /**
     * 构建ImageAddWaterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ImageAddWaterModule(ImageAddWaterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ImageAddWaterContract.View provideImageAddWaterView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ImageAddWaterContract.Model provideImageAddWaterModel(ImageAddWaterModel model) {
        // Scoped with @ActivityScope, so a component of that scope hands every consumer the same
        // model instance.
        return model;
    }
}
