/*
 * Dagger module for the ForgetPsd contract that returns the view it was constructed with and
 * exposes ForgetPsdModel as the Model type. Both are marked @ActivityScope, so one component of
 * that scope reuses a single instance.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.ForgetPsdContract;
import com.velvovan.waterTreasure.mvp.model.ForgetPsdModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPsdModule {
    private ForgetPsdContract.View view;

    /**
     * 构建ForgetPsdModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ForgetPsdModule(ForgetPsdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ForgetPsdContract.View provideForgetPsdView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ForgetPsdContract.Model provideForgetPsdModel(ForgetPsdModel model) {
        return model;
    }
}
