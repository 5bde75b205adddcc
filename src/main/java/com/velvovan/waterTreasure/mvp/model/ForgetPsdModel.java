/*
 * Backs password recovery with two requests. sendCode asks UserService to send a verification
 * code, and findPsd posts the phone, the code and the new password as a JSON body.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.contract.ForgetPsdContract;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ForgetPsdModel extends BaseModel implements ForgetPsdContract.Model {

    @Inject
    public ForgetPsdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> sendCode(String phone, String appName) {
        // Phone and app name travel as one comma-joined string, so phone "123" and app "demo" give
        // "123,demo"; a null argument becomes the text "null".
        return mRepositoryManager.obtainRetrofitService(UserService.class).newSendCode(phone + "," + appName);
    }

    @Override
    public Observable<Resp> findPsd(String phone, String code, String passwd) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", code);
        body.addProperty("password", passwd);
        // Unlike sendCode, this takes the app name from GeneralUtils rather than from the caller,
        // and it serializes the body with LoginModel.json.
        return mRepositoryManager.obtainRetrofitService(UserService.class).findPsd(GeneralUtils.getAppName(), LoginModel.json(body));
    }
}
