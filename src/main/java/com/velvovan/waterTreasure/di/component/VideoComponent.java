/*
 * Dagger component combining AppComponent with VideoModule; its target is a fragment, not an
 * activity.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoModule;
import com.velvovan.waterTreasure.mvp.ui.fragment.VideoFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoModule.class)
public interface VideoComponent {
    void inject(VideoFragment videoFragment);
}
