/*
 * Dagger module that binds, within ActivityScope, the WaterDetailContract.View passed to its
 * constructor and an injected WaterDetailModel as the contract's Model, so a presenter can receive
 * both.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.WaterDetailContract;
import com.velvovan.waterTreasure.mvp.model.WaterDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WaterDetailModule {
    /**
     * Set once by the constructor; a null view is not rejected here.
     */
    private WaterDetailContract.View view;

    /**
     * 构建WaterDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public WaterDetailModule(WaterDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WaterDetailContract.View provideWaterDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WaterDetailContract.Model provideWaterDetailModel(WaterDetailModel model) {
        return model;
    }
}
