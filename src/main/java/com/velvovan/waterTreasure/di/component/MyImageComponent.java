/*
 * Dagger component with activity scope that injects MyImageActivity, using bindings from
 * MyImageModule plus those exposed by AppComponent.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.MyImageModule;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.MyImageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyImageModule.class)
public interface MyImageComponent {

    void inject(MyImageActivity activity);
}
