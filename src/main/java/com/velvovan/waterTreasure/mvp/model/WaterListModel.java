/*
 * Model for the watermark list screen. getWaterAll fetches the CommonService Retrofit service from
 * the repository manager and returns its watermark request as an Observable. Threading and
 * subscribing are left to the caller.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.WaterListContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WaterListModel extends BaseModel implements WaterListContract.Model {

    @Inject
    public WaterListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WaterResp> getWaterAll() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWaterAll();
    }
}
