/*
 * Binds FeedbackModel as the implementation of FeedbackContract.Model, so the graph must itself be
 * able to build FeedbackModel.
 */
package com.velvovan.waterTreasure.di.module;

import com.velvovan.waterTreasure.mvp.contract.FeedbackContract;
import com.velvovan.waterTreasure.mvp.model.FeedbackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedbackModule {

    @Binds
    abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);

}
