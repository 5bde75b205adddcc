/*
 * Logs a user in with a phone and password. It also supplies the shared json helper that the other
 * account and payment models in this package use to build their request bodies.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.LoginContract;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * @param appName the app name the account belongs to
     */
    @Override
    public Observable<User> login(String phone, String pwd, String appName) {
        // Builds a body with "phone" and "password" keys, and the app name goes to the service as
        // a separate argument outside the body.
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", pwd);
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(appName, json(body));
    }

    /**
     * This helper is package-private and static so sibling models can call it without an instance;
     * changing the media type or the encoding here changes every JSON request those models send.
     */
    static RequestBody json(JsonObject body) {
        return RequestBody.create(MediaType.parse("application/json"), body.toString());
    }
}
