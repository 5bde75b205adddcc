/*
 * Dagger component with activity scope that injects SaveVideoActivity, using bindings from
 * SaveVideoModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.SaveVideoModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.SaveVideoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SaveVideoModule.class)
public interface SaveVideoComponent {

    void inject(SaveVideoActivity activity);
}
