/*
 * Dagger component with activity scope that injects ForgetPsdActivity, using bindings from
 * ForgetPsdModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.ForgetPsdModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.ForgetPsdActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPsdModule.class)
public interface ForgetPsdComponent {

    void inject(ForgetPsdActivity activity);
}
