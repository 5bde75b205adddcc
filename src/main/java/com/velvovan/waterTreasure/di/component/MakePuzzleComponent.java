/*
 * Dagger component with activity scope that injects MakePuzzleActivity, using bindings from
 * MakePuzzleModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.MakePuzzleModule;
import com.velvovan.waterTreasure.mvp.ui.activity.image.MakePuzzleActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MakePuzzleModule.class)
public interface MakePuzzleComponent {

    void inject(MakePuzzleActivity activity);
}
