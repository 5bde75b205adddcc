/*
 * Binds the dynamic-sticker screen's view and model under the activity scope. The view is whatever
 * was passed to the constructor, and the model is the injected MyDynamicStickerModel, exposed
 * unchanged as its contract type.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.MyDynamicStickerContract;
import com.velvovan.waterTreasure.mvp.model.MyDynamicStickerModel;

import dagger.Provides;

@dagger.Module
public class MyDynamicStickerModule {
    private MyDynamicStickerContract.View view;

    /**
     * Must be non-null, because the view factory throws when provideMyDynamicStickerView returns
     * null.
     */
    public MyDynamicStickerModule(MyDynamicStickerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyDynamicStickerContract.View provideMyDynamicStickerView() {
        return view;
    }

    @ActivityScope
    @Provides
    MyDynamicStickerContract.Model provideMyDynamicStickerModel(MyDynamicStickerModel model) {
        return model;
    }
}
