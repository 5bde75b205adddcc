/*
 * Loads the sticker list for the image beautify screen; its only call goes straight to
 * CommonService.getStickerList with no arguments and no local processing.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.ImageBeautifyContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.StickerResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ImageBeautifyModel extends BaseModel implements ImageBeautifyContract.Model {

    @Inject
    public ImageBeautifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StickerResp> getStickerList() {
        // Each call asks the repository manager for the service instead of keeping it in a field,
        // so the model holds no state of its own.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStickerList();
    }
}
