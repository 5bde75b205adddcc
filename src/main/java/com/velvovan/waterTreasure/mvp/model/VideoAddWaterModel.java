/*
 * Supplies the video add-water screen with two sticker lists, the dynamic stickers and the plain
 * sticker list. Both are read from CommonService and returned as StickerResp Observables.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoAddWaterContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class VideoAddWaterModel extends BaseModel implements VideoAddWaterContract.Model {

    @Inject
    public VideoAddWaterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /** Every dynamic sticker; the presenter groups them by the classes the user added. */
    @Override
    public Observable<StickerResp> getDynamicStickerList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDynamicStickerList();
    }

    @Override
    public Observable<StickerResp> getStickerList() {
        // ImageAddWaterModel and ImageBeautifyModel call this same endpoint, so the video and
        // image screens draw from one sticker list.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStickerList();
    }
}
