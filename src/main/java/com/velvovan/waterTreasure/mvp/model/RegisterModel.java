/*
 * Drives account registration: sendCode requests a verification code, and registerAccount posts
 * the phone, code, password and invite code as JSON built by LoginModel.json.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.contract.RegisterContract;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * @param appName signed along with the phone
     */
    @Override
    public Observable<Resp> sendCode(String phone, String appName) {
        // Combines both values into one comma-separated argument, so "123" and "demo" give
        // "123,demo"; ForgetPsdModel.sendCode uses the same encoding.
        return mRepositoryManager.obtainRetrofitService(UserService.class).newSendCode(phone + "," + appName);
    }

    @Override
    public Observable<Resp> registerAccount(String phone, String code, String password, String inviteCode) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", code);
        body.addProperty("password", password);
        body.addProperty("inviteCode", inviteCode);
        // The appName given to sendCode is not reused here; registration reads the app name from
        // GeneralUtils instead.
        return mRepositoryManager.obtainRetrofitService(UserService.class).registerAccount(GeneralUtils.getAppName(), LoginModel.json(body));
    }
}
