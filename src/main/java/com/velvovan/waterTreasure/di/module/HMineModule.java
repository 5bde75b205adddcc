/*
 * Dagger module for the HMine contract, where provideHMineView returns the view passed to the
 * constructor and provideHMineModel exposes the injected HMineModel as HMineContract.Model, both
 * under @ActivityScope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.HMineContract;
import com.velvovan.waterTreasure.mvp.model.HMineModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HMineModule {
    private HMineContract.View view;

    /**
     * 构建HMineModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HMineModule(HMineContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HMineContract.View provideHMineView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    HMineContract.Model provideHMineModel(HMineModel model) {
        // Returns its argument unchanged; only the declared type changes.
        return model;
    }
}
