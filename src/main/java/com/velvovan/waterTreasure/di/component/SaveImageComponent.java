/*
 * Dagger component with activity scope that injects SaveImageActivity, using bindings from
 * SaveImageModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.SaveImageModule;
import com.velvovan.waterTreasure.mvp.ui.activity.image.SaveImageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SaveImageModule.class)
public interface SaveImageComponent {

    void inject(SaveImageActivity activity);
}
