/*
 * Dagger component with activity scope that injects QuestionActivity, using bindings from
 * QuestionModule together with those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.QuestionModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.QuestionActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = QuestionModule.class)
public interface QuestionComponent {

    void inject(QuestionActivity activity);
}
