package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.MainContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * @param token the app name, as MainPresenter passes it; type and place of the ad are left empty
     */
    @Override
    public Observable<Resp> adSwitch(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).advSwitch(token, "", "");
    }

    @Override
    public Observable<Resp> setStatics(String eventName, String id, String time) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setStatics(eventName, id, time);
    }

    @Override
    public Observable<Resp> todayFirstOpenStatics(String deviceId, String date) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).todayFirstOpenStatics(deviceId, date);
    }

    @Override
    public Observable<Resp> firstOpenStatics(String deviceId, String channel, String versionName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).firstOpenStatics(deviceId, channel, versionName);
    }
}
