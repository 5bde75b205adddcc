/*
 * Dagger component that draws on AppComponent and VideoCupModule to supply a VideoCupActivity.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.VideoCupModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoCupActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoCupModule.class)
public interface VideoCupComponent {
    void inject(VideoCupActivity activity);
}
