/*
 * Dagger component built on AppComponent and VideoSubtitleModule; @ActivityScope bindings live as
 * long as this component instance.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoSubtitleModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoSubtitleActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoSubtitleModule.class)
public interface VideoSubtitleComponent {
    void inject(VideoSubtitleActivity activity);
}
