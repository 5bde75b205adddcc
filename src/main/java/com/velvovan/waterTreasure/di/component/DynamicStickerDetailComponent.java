/*
 * Dagger component with activity scope that injects DynamicStickerDetailActivity, drawing bindings
 * from DynamicStickerDetailModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.DynamicStickerDetailModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.DynamicStickerDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DynamicStickerDetailModule.class)
public interface DynamicStickerDetailComponent {

    void inject(DynamicStickerDetailActivity activity);
}
