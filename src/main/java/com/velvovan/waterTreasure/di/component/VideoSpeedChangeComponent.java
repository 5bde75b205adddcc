/*
 * Dagger component that links AppComponent with VideoSpeedChangeModule to supply a
 * VideoSpeedChangeActivity.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoSpeedChangeModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoSpeedChangeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoSpeedChangeModule.class)
public interface VideoSpeedChangeComponent {
    void inject(VideoSpeedChangeActivity activity);
}
