/*
 * Dagger component with activity scope that injects DynamicStickerLibActivity, drawing bindings
 * from DynamicStickerLibModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.DynamicStickerLibModule;
import com.velvovan.waterTreasure.mvp.ui.activity.video.DynamicStickerLibActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DynamicStickerLibModule.class)
public interface DynamicStickerLibComponent {

    void inject(DynamicStickerLibActivity activity);
}
