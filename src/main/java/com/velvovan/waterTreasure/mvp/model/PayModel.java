/*
 * Gets payment parameters for the AliPay and WX paths, plus the VIP time and price list for the
 * pay screen. Both payment calls share the private order helper, which wraps the order id in a
 * one-field JSON body. The VIP reads are plain pass-throughs to CommonService.
 */
package com.velvovan.waterTreasure.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.waterTreasure.mvp.contract.PayContract;
import com.velvovan.waterTreasure.mvp.model.api.service.CommonService;
import com.velvovan.waterTreasure.mvp.model.api.service.UserService;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.VipPriceResp;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import javax.inject.Inject;

@ActivityScope
public class PayModel extends BaseModel implements PayContract.Model {

    @Inject
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> getAliPayParam(String orderId) {
        // The payment-parameter requests go to UserService, while the VIP time and price requests
        // use CommonService.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAliPayInfo(order(orderId));
    }

    @Override
    public Observable<Resp> getWXPayParam(String orderId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getWXPayInfo(order(orderId));
    }

    @Override
    public Observable<Resp> getVipTime(String userId, String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVipTime(userId, accessToken);
    }

    @Override
    public Observable<VipPriceResp> vipPrice(String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).vipPrice(type);
    }

    /**
     * Builds a body with the single key "orderId" and encodes it with LoginModel.json, so both
     * payment calls send the same body shape and differ only in the endpoint.
     */
    private static RequestBody order(String orderId) {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        return LoginModel.json(body);
    }
}
