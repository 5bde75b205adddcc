/*
 * Login and registration calls for the quick-login screen. Each call builds a JSON body, passes it
 * through LoginModel.json, and sends it with UserService from the repository manager. login adds
 * the app name from GeneralUtils.getAppName, while registerAccount takes the app name from its
 * caller.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.contract.FastLoginContract;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.User;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FastLoginModel extends BaseModel implements FastLoginContract.Model {

    @Inject
    public FastLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<User> login(String userId, String password, String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(GeneralUtils.getAppName(), LoginModel.json(body));
    }

    /**
     * Without a code, first has one sent to the phone (newSendCode) and registers with it.
     */
    @Override
    public Observable<Resp> registerAccount(String phone, String passwd, String code, String appName) {
        UserService service = mRepositoryManager.obtainRetrofitService(UserService.class);
        // When GeneralUtils.isNullOrZeroLength(code) holds, the send-code request gets phone and
        // app name joined by a comma (phone "p", app "a" sends "p,a"), and that response's getCode
        // becomes the code; otherwise the given code is used as is.
        Observable<String> codes = GeneralUtils.isNullOrZeroLength(code)
                ? service.newSendCode(phone + "," + appName).map(Resp::getCode) : Observable.just(code);
        // flatMap runs the registration only after a code has been emitted, so if the send-code
        // request fails, no registration is sent and the error passes through.
        return codes.flatMap(c -> {
            JsonObject body = new JsonObject();
            body.addProperty("phone", phone);
            body.addProperty("code", c);
            body.addProperty("password", passwd);
            return service.registerAccount(appName, LoginModel.json(body));
        });
    }
}
