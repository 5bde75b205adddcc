/*
 * Looks up the VIP time for the SaveVideo screen through CommonService.getVipTime, using the
 * injected repository manager to get the service.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.SaveVideoContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SaveVideoModel extends BaseModel implements SaveVideoContract.Model {

    @Inject
    public SaveVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> getVipTime(String userId, String accessToken) {
        // The user id and access token go through in the order given, and the shared Resp wrapper
        // comes back to whoever subscribes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVipTime(userId, accessToken);
    }
}
