/*
 * Dagger component with activity scope that injects OtherLoginActivity from OtherLoginModule and
 * AppComponent. Its builder must be given both the AppComponent and an OtherLoginContract.View
 * before build(), and build() fails if either is missing. Through @BindsInstance, the view
 * instance becomes directly injectable.
 */
package com.velvovan.waterTreasure.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.di.module.OtherLoginModule;
import com.velvovan.waterTreasure.mvp.contract.OtherLoginContract;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.OtherLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OtherLoginModule.class)
public interface OtherLoginComponent {

    void inject(OtherLoginActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        OtherLoginComponent build();

        @BindsInstance
        Builder view(OtherLoginContract.View view);
    }
}
