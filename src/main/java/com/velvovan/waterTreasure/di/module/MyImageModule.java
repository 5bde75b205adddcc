/*
 * Binds the my-image screen's view and model under the activity scope: the constructor's view, and
 * the injected MyImageModel under its contract interface.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.MyImageContract;
import com.velvovan.waterTreasure.mvp.model.MyImageModel;

import dagger.Provides;

@dagger.Module
public class MyImageModule {
    private MyImageContract.View view;

    /**
     * Pass a non-null view, since the view factory rejects null.
     */
    public MyImageModule(MyImageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyImageContract.View provideMyImageView() {
        return view;
    }

    @ActivityScope
    @Provides
    MyImageContract.Model provideMyImageModel(MyImageModel model) {
        return model;
    }
}
