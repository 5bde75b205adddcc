/*
 * Dagger component built from AppComponent and VideoCutSizeModule; each instance keeps one copy of
 * every @ActivityScope binding.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoCutSizeModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoCutSizeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoCutSizeModule.class)
public interface VideoCutSizeComponent {
    void inject(VideoCutSizeActivity activity);
}
