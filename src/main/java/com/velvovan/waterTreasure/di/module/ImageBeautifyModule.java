/*
 * Dagger module for the ImageBeautify contract that returns the view passed in at construction and
 * publishes ImageBeautifyModel under the ImageBeautifyContract.Model type.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.ImageBeautifyContract;
import com.velvovan.waterTreasure.mvp.model.ImageBeautifyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageBeautifyModule {
    private ImageBeautifyContract.View view;

    /**
     * 构建ImageBeautifyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ImageBeautifyModule(ImageBeautifyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ImageBeautifyContract.View provideImageBeautifyView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ImageBeautifyContract.Model provideImageBeautifyModel(ImageBeautifyModel model) {
        // With @ActivityScope, a component of that scope reuses this one model for every request.
        return model;
    }
}
