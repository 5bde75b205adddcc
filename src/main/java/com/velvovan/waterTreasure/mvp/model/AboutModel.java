/*
 * Repository-backed model for the About screen. Each method gets UserService from the injected
 * repository manager and returns that call's Observable, leaving subscription and threading to the
 * caller.
 */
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

    @Override
    public Observable<User> getNewVersionNo(String appName) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAppNewVersion(appName);
    }

    @Override
    public Observable<LogoutAccountResp> cancelAnAccount(String phone, String appName) {
        // Builds a JSON object with two properties, "phone" and "appName", which LoginModel.json
        // converts into the form that UserService.cancelAnAccount takes.
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("appName", appName);
        return mRepositoryManager.obtainRetrofitService(UserService.class).cancelAnAccount(LoginModel.json(body));
    }
}
