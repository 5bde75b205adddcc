/*
 * Dagger component with activity scope that injects ImageOutActivity, using bindings from
 * ImageOutModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.ImageOutModule;
import com.velvovan.waterTreasure.mvp.ui.activity.image.ImageOutActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImageOutModule.class)
public interface ImageOutComponent {

    void inject(ImageOutActivity activity);
}
