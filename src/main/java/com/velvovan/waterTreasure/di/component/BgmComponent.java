/*
 * Dagger component with activity scope that injects BgmActivity, using bindings from BgmModule
 * plus those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.BgmModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.BgmActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BgmModule.class)
public interface BgmComponent {

    void inject(BgmActivity activity);
}
