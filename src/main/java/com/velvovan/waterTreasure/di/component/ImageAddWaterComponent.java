/*
 * Dagger component with activity scope that injects ImageAddWaterActivity, using bindings from
 * ImageAddWaterModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.ImageAddWaterModule;
import com.velvovan.waterTreasure.mvp.ui.activity.image.ImageAddWaterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImageAddWaterModule.class)
public interface ImageAddWaterComponent {

    void inject(ImageAddWaterActivity activity);
}
