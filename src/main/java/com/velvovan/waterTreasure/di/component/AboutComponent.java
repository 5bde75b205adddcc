/*
 * Dagger component with activity scope that injects AboutActivity, using bindings from AboutModule
 * plus those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.AboutModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.AboutActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AboutModule.class)
public interface AboutComponent {

    void inject(AboutActivity activity);
}
