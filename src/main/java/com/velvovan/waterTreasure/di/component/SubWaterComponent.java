/*
 * Dagger component with activity scope that injects SubWaterFragment, using bindings from
 * SubWaterModule plus those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.SubWaterModule;
import com.velvovan.waterTreasure.mvp.ui.fragment.SubWaterFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SubWaterModule.class)
public interface SubWaterComponent {

    void inject(SubWaterFragment fragment);
}
