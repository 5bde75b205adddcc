package com.velvovan.waterTreasure.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.AboutContract;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.LogoutAccountResp;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AboutModel extends BaseModel implements AboutContract.Model {

    @Inject
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * @param token the app name
     */
    @Override
    public Observable<User> getNewVersionNo(String token) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAppNewVersion(token);
    }

    @Override
    public Observable<LogoutAccountResp> cancelAnAccount(String userId, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", userId);
        body.addProperty("appName", token);
        return mRepositoryManager.obtainRetrofitService(UserService.class).cancelAnAccount(LoginModel.json(body));
    }
}
