/*
 * Dagger component with activity scope that injects AddRecordActivity, using bindings from
 * AddRecordModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.AddRecordModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.AddRecordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddRecordModule.class)
public interface AddRecordComponent {

    void inject(AddRecordActivity activity);
}
