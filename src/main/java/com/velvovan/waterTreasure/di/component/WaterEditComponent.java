/*
 * Dagger component combining AppComponent and WaterEditModule to provide the dependencies of a
 * WaterEditActivity.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.WaterEditModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.WaterEditActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WaterEditModule.class)
public interface WaterEditComponent {
    void inject(WaterEditActivity activity);
}
