/*
 * Sends user feedback to the server: the Dagger-injected repository manager supplies the
 * CommonService Retrofit interface, and submitFeedback forwards its four strings to it and returns
 * the reply as an Observable.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.FeedbackContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp2;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp2> submitFeedback(String uid, String appName, String content, String clientType) {
        // The service takes appName first and uid second, which is the reverse of this method's
        // parameter order, so keep the two lists in step when either changes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitFeedback(appName, uid, content, clientType);
    }
}
