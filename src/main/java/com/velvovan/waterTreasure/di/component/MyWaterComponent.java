/*
 * Dagger component with activity scope that injects MyWaterActivity, using bindings from
 * MyWaterModule plus those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.MyWaterModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.MyWaterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyWaterModule.class)
public interface MyWaterComponent {

    void inject(MyWaterActivity activity);
}
