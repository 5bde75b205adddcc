/*
 * Dagger component with activity scope that injects FastLoginActivity, using bindings from
 * FastLoginModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.FastLoginModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.FastLoginActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FastLoginModule.class)
public interface FastLoginComponent {

    void inject(FastLoginActivity activity);
}
