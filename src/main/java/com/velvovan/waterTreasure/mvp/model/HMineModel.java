/*
 * Fetches VIP membership time for the HMine screen by forwarding a user id and token to
 * CommonService.getVipTime through the injected repository manager.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.HMineContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HMineModel extends BaseModel implements HMineContract.Model {

    @Inject
    public HMineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> getVipTime(String userId, String token) {
        // Both arguments pass through unchanged and in order, and no request is made until the
        // returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVipTime(userId, token);
    }
}
