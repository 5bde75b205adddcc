/*
 * Dagger component with activity scope that injects ImageBeautifyActivity, using bindings from
 * ImageBeautifyModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.ImageBeautifyModule;
import com.velvovan.waterTreasure.mvp.ui.activity.image.ImageBeautifyActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImageBeautifyModule.class)
public interface ImageBeautifyComponent {

    void inject(ImageBeautifyActivity activity);
}
