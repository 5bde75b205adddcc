/*
 * Dagger module that binds, within ActivityScope, the WaterListContract.View passed to its
 * constructor and an injected WaterListModel as the contract's Model, for use by a presenter.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.WaterListContract;
import com.velvovan.waterTreasure.mvp.model.WaterListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WaterListModule {
    /**
     * Set once by the constructor; a null view passes through unchecked.
     */
    private WaterListContract.View view;

    /**
     * 构建WaterListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public WaterListModule(WaterListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WaterListContract.View provideWaterListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WaterListContract.Model provideWaterListModel(WaterListModel model) {
        return model;
    }
}
