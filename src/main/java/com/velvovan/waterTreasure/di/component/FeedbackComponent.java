/*
 * Dagger component with activity scope that injects FeedbackActivity from FeedbackModule and
 * AppComponent. Its builder must be given both the AppComponent and a FeedbackContract.View before
 * build(), and build() fails if either is missing. Through @BindsInstance, the view instance
 * becomes directly injectable.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.FeedbackModule;
import com.velvovan.waterTreasure.mvp.contract.FeedbackContract;
import com.velvovan.waterTreasure.mvp.ui.activity.FeedbackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {

    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        FeedbackComponent build();

        @BindsInstance
        Builder view(FeedbackContract.View view);
    }
}
