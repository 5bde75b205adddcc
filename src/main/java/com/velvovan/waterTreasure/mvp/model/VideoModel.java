/*
 * Serves the video tab with its banner, the recommended dynamic stickers and the user's VIP time.
 * Each one is a single pass-through to CommonService via the injected repository manager.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VideoModel extends BaseModel implements VideoContract.Model {

    @Inject
    public VideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> getBanner() {
        // No arguments are sent, so the server alone decides which banner content comes back.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBanner();
    }

    /**
     * The recommended dynamic stickers shown on the video tab.
     */
    @Override
    public Observable<DynamicStickerResp> setDynamicStickerList() {
        // Unlike MyDynamicStickerModel's method of the same name, this reads
        // getDynamicStickerRecommend rather than the class list.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDynamicStickerRecommend();
    }

    @Override
    public Observable<Resp> getVipTime(String userId, String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVipTime(userId, accessToken);
    }
}
