/*
 * Dagger component combining AppComponent and VideoOutWaterModule, with @ActivityScope objects
 * held once per component instance.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoOutWaterModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoOutWaterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoOutWaterModule.class)
public interface VideoOutWaterComponent {
  void inject(VideoOutWaterActivity activity);
}
