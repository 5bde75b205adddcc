/*
 * Backs video link extraction. It fetches an extraction key for the app, the platform list and the
 * VIP time, adds to the extraction count, and asks for a download address for a link.
 * CommonService serves every call except the extraction itself, which goes through UserService;
 * the model keeps no state between calls.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.VideoExtractContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.Resp2;
import com.velvovan.waterTreasure.mvp.model.entity.VideoExtractResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VideoExtractModel extends BaseModel implements VideoExtractContract.Model {

    @Inject
    public VideoExtractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp2> getExtraVideoKey(String appName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getExtraVideoKey(appName);
    }

    @Override
    public Observable<Resp2> addVideoExtraCount(String userId, String accessToken) {
        // This uses the Resp2 wrapper, like getExtraVideoKey, rather than the Resp wrapper used by
        // the platform list and VIP calls.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addVideoExtraCount(userId, accessToken);
    }

    @Override
    public Observable<Resp> getPlatformList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatformList();
    }

    @Override
    public Observable<Resp> getVipTime(String userId, String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVipTime(userId, accessToken);
    }

    /**
     * The presenter passes link, timestamp, signature and client key in this order.
     */
    @Override
    public Observable<VideoExtractResp> extraVideo(String link, String timestamp, String sign, String client) {
        // All four values are strings passed by position, so swapping timestamp and sign here or
        // in the caller would still compile but would send each value in the other's place.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getIiiLabVideoDownloadURL(link, timestamp, sign, client);
    }
}
