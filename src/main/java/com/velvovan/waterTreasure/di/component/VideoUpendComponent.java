/*
 * Dagger component that joins AppComponent with VideoUpendModule for a VideoUpendActivity.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoUpendModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoUpendActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoUpendModule.class)
public interface VideoUpendComponent {
  void inject(VideoUpendActivity activity);
}
