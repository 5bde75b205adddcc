/*
 * Dagger component with activity scope that injects ImageDetailActivity, using bindings from
 * ImageDetailModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.ImageDetailModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.ImageDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImageDetailModule.class)
public interface ImageDetailComponent {

    void inject(ImageDetailActivity activity);
}
