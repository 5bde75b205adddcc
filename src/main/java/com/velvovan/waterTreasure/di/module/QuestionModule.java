/*
 * Dagger module for the question screen. The screen constructs it with itself as View, and Dagger
 * creates QuestionModel and hands it out as the contract's Model.
 */
package com.velvovan.waterTreasure.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.waterTreasure.mvp.contract.QuestionContract;
import com.velvovan.waterTreasure.mvp.model.QuestionModel;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps the View passed in for the presenter. View and Model are both activity scoped.
 */
@Module
public class QuestionModule {
    private QuestionContract.View view;

    public QuestionModule(QuestionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    QuestionContract.View provideQuestionView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    QuestionContract.Model provideQuestionModel(QuestionModel model) {
        return model;
    }
}
