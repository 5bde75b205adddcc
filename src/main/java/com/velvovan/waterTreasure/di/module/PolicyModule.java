/*
 * Dagger module for the policy screen. The View is the object given to the constructor, and the
 * Model is PolicyModel as Dagger builds it through its own binding.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.PolicyContract;
import com.velvovan.waterTreasure.mvp.model.PolicyModel;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the View passed in for the presenter. View and Model are both activity scoped.
 */
@Module
public class PolicyModule {
    private PolicyContract.View view;

    public PolicyModule(PolicyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PolicyContract.View providePolicyView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PolicyContract.Model providePolicyModel(PolicyModel model) {
        return model;
    }
}
