/*
 * Dagger component that joins the app-wide AppComponent with VideoAddWaterModule so that a
 * VideoAddWaterActivity can receive its dependencies.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoAddWaterModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoAddWaterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoAddWaterModule.class)
public interface VideoAddWaterComponent {
    void inject(VideoAddWaterActivity activity);
}
