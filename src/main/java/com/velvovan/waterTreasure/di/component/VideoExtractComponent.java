/*
 * Dagger component that pairs AppComponent with VideoExtractModule to provide what a
 * VideoExtractActivity declares with @Inject.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoExtractModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoExtractActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoExtractModule.class)
public interface VideoExtractComponent {
    /**
     * Must run before those fields are used; they are null until then.
     */
    void inject(VideoExtractActivity activity);
}
