/*
 * Dagger component with activity scope that injects ImageMosaicActivity, using bindings from
 * ImageMosaicModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.ImageMosaicModule;
import com.velvovan.waterTreasure.mvp.ui.activity.image.ImageMosaicActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImageMosaicModule.class)
public interface ImageMosaicComponent {

    void inject(ImageMosaicActivity activity);
}
