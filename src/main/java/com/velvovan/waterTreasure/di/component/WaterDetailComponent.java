/*
 * Dagger component pairing AppComponent with WaterDetailModule to supply a WaterDetailActivity.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.WaterDetailModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.WaterDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WaterDetailModule.class)
public interface WaterDetailComponent {
    void inject(WaterDetailActivity activity);
}
