/*
 * Dagger component built on AppComponent plus VideoAudioExtractModule; bindings marked
 * @ActivityScope are kept once per instance of this component.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoAudioExtractModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoAudioExtractActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoAudioExtractModule.class)
public interface VideoAudioExtractComponent {
    void inject(VideoAudioExtractActivity activity);
}
