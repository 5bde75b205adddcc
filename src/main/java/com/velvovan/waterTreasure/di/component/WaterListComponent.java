/*
 * Dagger component that links AppComponent with WaterListModule for a WaterListActivity.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.WaterListModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.WaterListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WaterListModule.class)
public interface WaterListComponent {
    void inject(WaterListActivity activity);
}
