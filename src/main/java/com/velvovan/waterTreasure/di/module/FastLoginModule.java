/*
 * Dagger module for the FastLogin contract that returns the view it was built with, an
 * RxPermissions tied to that view's activity, and FastLoginModel as the Model type, all under
 * @ActivityScope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.mvp.contract.FastLoginContract;
import com.velvovan.waterTreasure.mvp.model.FastLoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FastLoginModule {
    private FastLoginContract.View view;

    /**
     * 构建FastLoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FastLoginModule(FastLoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FastLoginContract.View provideFastLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Calls view.getActivity() when first requested, so the view must be non-null by then.
        return new RxPermissions(view.getActivity());
    }
    @ActivityScope
    @Provides
    FastLoginContract.Model provideFastLoginModel(FastLoginModel model) {
        return model;
    }
}
