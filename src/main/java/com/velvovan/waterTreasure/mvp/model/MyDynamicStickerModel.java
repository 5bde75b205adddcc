/*
 * Loads dynamic sticker classes for the MyDynamicSticker screen. Despite its set prefix,
 * setDynamicStickerList only reads, through CommonService.getDynamicStickerClass, and it returns
 * the response untouched.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.MyDynamicStickerContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyDynamicStickerModel extends BaseModel implements MyDynamicStickerContract.Model {

    @Inject
    public MyDynamicStickerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /** All sticker classes; the presenter keeps the ones the user added. */
    @Override
    public Observable<DynamicStickerResp> setDynamicStickerList() {
        // This reads classes, not stickers, while VideoModel's method of the same name reads
        // recommended stickers instead.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDynamicStickerClass();
    }
}
