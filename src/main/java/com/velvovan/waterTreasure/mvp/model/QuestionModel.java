/*
 * Loads the question list by passing the app name to CommonService.getProblem and returning its
 * Resp Observable to the caller.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.QuestionContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class QuestionModel extends BaseModel implements QuestionContract.Model {

    @Inject
    public QuestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> getQuestion(String appName) {
        // The contract names this getQuestion while the service names it getProblem, and the app
        // name is the only value sent with the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProblem(appName);
    }
}
