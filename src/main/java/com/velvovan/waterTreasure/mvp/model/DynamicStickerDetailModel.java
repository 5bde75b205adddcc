/*
 * Model for the sticker detail screen. Both methods get CommonService from the injected repository
 * manager and return the service call's Observable unchanged, with no state of their own.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.DynamicStickerDetailContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class DynamicStickerDetailModel extends BaseModel implements DynamicStickerDetailContract.Model {

    @Inject
    public DynamicStickerDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> getVipTime(String userId, String token) {
        // userId and token are passed to getVipTime as given, with no checks here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVipTime(userId, token);
    }

    @Override
    public Observable<DynamicStickerResp> setDynamicStickerDetail(String stickerId) {
        // Only reads data: it returns CommonService.getDynamicStickerDetail for stickerId and
        // changes nothing locally.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDynamicStickerDetail(stickerId);
    }
}
