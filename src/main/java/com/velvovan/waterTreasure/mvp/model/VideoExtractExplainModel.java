/*
 * Loads the explanation content for video extraction from UserService.getVideoExtractExplain and
 * returns it as a WaterResp Observable.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoExtractExplainContract;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VideoExtractExplainModel extends BaseModel implements VideoExtractExplainContract.Model {

    @Inject
    public VideoExtractExplainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WaterResp> getExplain() {
        // This sends no parameters, so every caller receives the same content, and it reuses the
        // WaterResp type that the watermark list also uses.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVideoExtractExplain();
    }
}
