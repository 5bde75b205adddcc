/*
 * Dagger component linking AppComponent and VideoBeautifyModule, whose generated implementation
 * supplies a VideoBeautifyActivity with its dependencies.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoBeautifyModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoBeautifyActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoBeautifyModule.class)
public interface VideoBeautifyComponent {
    /**
     * Call before the activity reads injected fields; they are null until then.
     */
    void inject(VideoBeautifyActivity activity);
}
