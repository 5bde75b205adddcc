/*
 * Handles login and registration for the OtherLogin screen, building JSON bodies and sending them
 * through UserService with LoginModel.json. Both methods match LoginModel.login and
 * RegisterModel.registerAccount field for field, so a change to the body format has to be made in
 * all three places.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.OtherLoginContract;
import com.google.gson.JsonObject;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OtherLoginModel extends BaseModel implements OtherLoginContract.Model {

    @Inject
    public OtherLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * @param appName the app name the account belongs to
     */
    @Override
    public Observable<User> login(String username, String password, String appName) {
        JsonObject body = new JsonObject();
        // The username parameter is stored under the "phone" key, which is the field name the
        // login request sends.
        body.addProperty("phone", username);
        body.addProperty("password", password);
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(appName, LoginModel.json(body));
    }

    @Override
    public Observable<Resp> registerAccount(String phone, String code, String password, String inviteCode) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", code);
        body.addProperty("password", password);
        body.addProperty("inviteCode", inviteCode);
        // Registration takes the app name from GeneralUtils, while login above takes it from the
        // caller.
        return mRepositoryManager.obtainRetrofitService(UserService.class).registerAccount(GeneralUtils.getAppName(), LoginModel.json(body));
    }
}
