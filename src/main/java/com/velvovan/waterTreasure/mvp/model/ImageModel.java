/*
 * Fetches every watermark entry for the image tab by calling CommonService.getWaterAll and passing
 * its WaterResp Observable back to the caller unchanged.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.ImageContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ImageModel extends BaseModel implements ImageContract.Model {

    @Inject
    public ImageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WaterResp> getWaterAll() {
        // No filter or paging parameter is sent, so the request always asks for the same full set.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWaterAll();
    }
}
