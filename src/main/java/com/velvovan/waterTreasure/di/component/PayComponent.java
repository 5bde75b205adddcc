/*
 * Dagger component with activity scope that injects PayActivity, using bindings from PayModule
 * plus those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.PayModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.PayActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayModule.class)
public interface PayComponent {

    void inject(PayActivity activity);
}
