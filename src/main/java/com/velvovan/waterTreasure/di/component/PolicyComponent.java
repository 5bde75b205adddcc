/*
 * Dagger component with activity scope that injects PolicyActivity, using bindings from
 * PolicyModule plus those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.PolicyModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.PolicyActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PolicyModule.class)
public interface PolicyComponent {

    void inject(PolicyActivity activity);
}
