/*
 * Dagger component with activity scope that injects MyDynamicStickerActivity, using bindings from
 * MyDynamicStickerModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.MyDynamicStickerModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.MyDynamicStickerActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyDynamicStickerModule.class)
public interface MyDynamicStickerComponent {

    void inject(MyDynamicStickerActivity activity);
}
