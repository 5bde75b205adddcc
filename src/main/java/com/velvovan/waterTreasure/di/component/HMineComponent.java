/*
 * Dagger component with activity scope that injects HMineFragment, using bindings from HMineModule
 * plus those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.HMineModule;
import com.velvovan.waterTreasure.mvp.ui.fragment.HMineFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HMineModule.class)
public interface HMineComponent {

    void inject(HMineFragment fragment);
}
