/*
 * Dagger component joining AppComponent with VideoExtractExplainModule; its generated
 * implementation fills a VideoExtractExplainActivity's injected fields.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoExtractExplainModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoExtractExplainActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoExtractExplainModule.class)
public interface VideoExtractExplainComponent {
  /**
   * Call once the component is built, before the activity uses any injected member.
   */
  void inject(VideoExtractExplainActivity activity);
}
