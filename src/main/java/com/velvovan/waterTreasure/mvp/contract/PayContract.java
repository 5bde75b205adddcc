/*
 * Declares an MVP pair for payment: the model returns observables for payment parameters keyed by
 * order id, a user's VIP time, and prices by type as VipPriceResp. The view receives a PayAdapter
 * and can show an empty or error state.
 */
package com.velvovan.waterTreasure.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.waterTreasure.mvp.model.entity.Resp;
import com.velvovan.waterTreasure.mvp.model.entity.VipPriceResp;
import com.velvovan.waterTreasure.mvp.ui.adapter.PayAdapter;

import io.reactivex.Observable;

public interface PayContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    void setAdapter(PayAdapter adapter);

    Activity getActivity();

    void emptyLoading();

    void errorLoading();
  }

  //使用IModel接口
  interface Model extends IModel {

    Observable<Resp> getAliPayParam(String orderId);

    Observable<Resp> getWXPayParam(String orderId);

    Observable<Resp> getVipTime(String userId, String accessToken);

    Observable<VipPriceResp> vipPrice(String type);
  }

}
