/*
 * Dagger module for the pay screen that stores the View it is built with and exposes it, and a
 * Dagger-built PayModel, once per activity scope.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.PayContract;
import com.velvovan.waterTreasure.mvp.model.PayModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's view and PayModel to the Pay contract types.
 */
@Module
public class PayModule {
    /**
     * The screen's View, fixed when the module is constructed and returned to every request for
     * PayContract.View in the scope.
     */
    private PayContract.View view;

    public PayModule(PayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayContract.View providePayView() {
        return view;
    }

    @ActivityScope
    @Provides
    PayContract.Model providePayModel(PayModel model) {
        return model;
    }
}
