/*
 * Dagger module that binds, within ActivityScope, the WaterEditContract.View given to its
 * constructor and an injected WaterEditModel as the contract's Model, which is what a presenter
 * needs.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.WaterEditContract;
import com.velvovan.waterTreasure.mvp.model.WaterEditModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WaterEditModule {
    /**
     * Set once by the constructor; nothing here checks it for null.
     */
    private WaterEditContract.View view;

    /**
     * 构建WaterEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public WaterEditModule(WaterEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WaterEditContract.View provideWaterEditView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WaterEditContract.Model provideWaterEditModel(WaterEditModel model) {
        return model;
    }
}
