/*
 * Sends the main screen's server requests: the ad switch query and three statistics reports
 * (setStatics, todayFirstOpenStatics and firstOpenStatics). Each method is a one-line pass-through
 * to CommonService, so the meaning and order of the arguments are set by that service's
 * signatures.
 */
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
     * The type and place of the ad are left empty.
     */
    @Override
    public Observable<Resp> adSwitch(String appName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).advSwitch(appName, "", "");
    }

    @Override
    public Observable<Resp> setStatics(String appName, String clientType, String pid) {
        // clientType and pid are passed in the order received, and no statistics call inspects its
        // reply here; that is left to whoever subscribes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setStatics(appName, clientType, pid);
    }

    @Override
    public Observable<Resp> todayFirstOpenStatics(String appName, String account) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).todayFirstOpenStatics(appName, account);
    }

    @Override
    public Observable<Resp> firstOpenStatics(String appName, String storeName, String version) {
        // storeName and version come from the caller, so this model does not read them from the
        // device itself.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).firstOpenStatics(appName, storeName, version);
    }
}
