/*
 * Serves the image add-water screen with two remote reads, the sticker list and the VIP time. Each
 * read gets CommonService from the injected repository manager and returns an Observable that has
 * not been subscribed.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.ImageAddWaterContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ImageAddWaterModel extends BaseModel implements ImageAddWaterContract.Model {

    @Inject
    public ImageAddWaterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StickerResp> getStickerList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStickerList();
    }

    @Override
    public Observable<Resp> getVipTime(String appName, String userPhone) {
        // The caller's appName and userPhone are handed over by position as the two getVipTime
        // arguments, the same slots that other models fill with a user id and token.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVipTime(appName, userPhone);
    }
}
