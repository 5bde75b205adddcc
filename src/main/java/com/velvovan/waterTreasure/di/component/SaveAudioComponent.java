/*
 * Dagger component with activity scope that injects SaveAudioActivity, using bindings from
 * SaveAudioModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.SaveAudioModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.SaveAudioActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SaveAudioModule.class)
public interface SaveAudioComponent {

    void inject(SaveAudioActivity activity);
}
