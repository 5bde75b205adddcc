/*
 * Dagger module constructed by the screen with its View. The View binding is that stored object,
 * and the Model binding is whatever Dagger builds for MyWaterModel; each is kept once per activity
 * scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.MyWaterContract;
import com.velvovan.waterTreasure.mvp.model.MyWaterModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's view and MyWaterModel to the MyWater contract types.
 */
@Module
public class MyWaterModule {
    private MyWaterContract.View view;

    public MyWaterModule(MyWaterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyWaterContract.View provideMyWaterView() {
        return view;
    }

    @ActivityScope
    @Provides
    MyWaterContract.Model provideMyWaterModel(MyWaterModel model) {
        return model;
    }
}
