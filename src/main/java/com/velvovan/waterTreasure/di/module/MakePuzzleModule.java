/*
 * Binds the make-puzzle screen's view and model under the activity scope. The view comes from the
 * constructor, and the model is the injected MakePuzzleModel, returned unchanged as its contract
 * type.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.MakePuzzleContract;
import com.velvovan.waterTreasure.mvp.model.MakePuzzleModel;

import dagger.Provides;

@dagger.Module
public class MakePuzzleModule {
    private MakePuzzleContract.View view;

    /**
     * A null view here makes the matching view factory throw when the view is requested.
     */
    public MakePuzzleModule(MakePuzzleContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MakePuzzleContract.View provideMakePuzzleView() {
        return view;
    }

    @ActivityScope
    @Provides
    MakePuzzleContract.Model provideMakePuzzleModel(MakePuzzleModel model) {
        return model;
    }
}
